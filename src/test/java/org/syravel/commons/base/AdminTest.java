/*
 * Gives each test class a signed-in admin and helpers for building test data. Before each test the
 * user context holds user "1" with role "admin", and after it the context is cleared so the next
 * test starts without one. newType and saveType build business types whose code comes from unique.
 */
package org.syravel.commons.base;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.api.IParameterTypeManager;
import org.syravel.commons.base.manager.impl.dto.ref.BusinessTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.RefAttributeValueDto;
import org.syravel.commons.base.manager.impl.dto.ref.ValidValueDto;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.resources.test.BaseTest;
import org.syravel.flexess.client.context.UserContext;
import org.syravel.flexess.client.context.UserContextManager;

/**
 * Tests run as an admin; the context (and so the database) is shared by all test classes, so names are made unique.
 */
public abstract class AdminTest extends BaseTest {

	/**
	 * Counts across all subclasses in the JVM, so two calls within one run never share a suffix.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger();
	/**
	 * The current milliseconds modulo 100000, written in base 36, give at most four characters;
	 * 99999 gives "255r", so unique("bt") yields e.g. "bt255r1", then "bt255r2".
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000, 36);

	@Autowired
	protected IBusinessTypeManager businessTypeManager;
	@Autowired
	protected IParameterTypeManager paramTypeManager;
	@Autowired
	private DataSource dataSource;

	@Before
	public void asAdmin() {
		UserContextManager.setContext(new UserContext("1", Collections.singleton("admin")));
	}

	@After
	public void clearContext() {
		UserContextManager.clearContext();
	}

	protected static String unique(final String prefix) {
		return prefix + RUN + SEQ.incrementAndGet();
	}

	protected JdbcTemplate jdbc() {
		// Used for direct SQL checks against the injected data source.
		return new JdbcTemplate(dataSource);
	}

	protected static LocalizedTextDto text(final Locale locale, final String value) {
		final LocalizedTextDto t = new LocalizedTextDto();
		t.setLocale(locale);
		t.setValue(value);
		return t;
	}

	/** A business type of the given parameter type, not yet saved; valid values are given by their English names. */
	protected BusinessTypeDto newType(final String paramType, final String... validValues) {
		final BusinessTypeDto t = new BusinessTypeDto();
		t.setCode(unique("bt"));
		t.setParameterType(paramTypeManager.getParamType(paramType));
		t.setUserAttribute(true);
		// The unique code doubles as the English name.
		t.putName(text(Locale.ENGLISH, t.getCode()));
		// Indexes follow the given order: ("red", "blue") gives "0" to red and "1" to blue.
		for (int i = 0; i < validValues.length; i++) {
			final ValidValueDto v = new ValidValueDto();
			v.setInd(Integer.toString(i));
			v.putName(text(Locale.ENGLISH, validValues[i]));
			final RefAttributeValueDto ref = new RefAttributeValueDto();
			ref.setValue(v);
			t.getValidValues().add(ref);
		}
		return t;
	}

	protected IBusinessType saveType(final String paramType, final String... validValues) {
		return businessTypeManager.saveBusinessType(newType(paramType, validValues));
	}
}
