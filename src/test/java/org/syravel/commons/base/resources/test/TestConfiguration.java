/*
 * Supplies the test DataSource bean, which points at a local PostgreSQL database.
 */
package org.syravel.commons.base.resources.test;

import javax.sql.DataSource;

import org.flywaydb.core.Flyway;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

@Configuration
public class TestConfiguration {

	@Bean
	public DataSource dataSource() {
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:postgresql://localhost:5432/jrsTest", "jrsTest", "jrsTest");
		final Flyway flyway = Flyway.configure().dataSource(dataSource).load();
        // Wipes all objects in the configured schemas each time this bean is created, so tests
        // start from an empty database.
        flyway.clean();
		return dataSource;
	}

}
