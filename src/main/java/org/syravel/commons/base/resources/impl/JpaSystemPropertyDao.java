/*
 * Spring repository for SystemProperty entities: it finds one by name, lists them all, and removes
 * one by name through its Long id.
 */
package org.syravel.commons.base.resources.impl;

import java.util.List;

import javax.persistence.TypedQuery;

import org.apache.commons.lang.StringEscapeUtils;
import org.syravel.commons.base.domain.ref.SystemProperty;
import org.syravel.commons.base.resources.api.ISystemPropertyDao;
import org.springframework.stereotype.Repository;

@Repository
public class JpaSystemPropertyDao extends JpaGenericDao<SystemProperty, Long> implements ISystemPropertyDao {

	public JpaSystemPropertyDao() {
		super(SystemProperty.class);
	}
	
	@Override
	public SystemProperty getProperty(String name) {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select p from SystemProperty p where p.name='");
		// The name goes into the JPQL as a quoted literal, not a bound parameter; escapeSql
		// doubles each single quote, so a'b becomes 'a''b'.
		jpaql.append(StringEscapeUtils.escapeSql(name));
		jpaql.append("'");
		final TypedQuery<SystemProperty> q = em.createQuery(jpaql.toString(), SystemProperty.class);
		final List<SystemProperty> props = q.getResultList();
		// With no match this returns null; if names repeat, the first row returned wins.
		return props.isEmpty() ? null : props.get(0);
	}
	
	@Override
	public List<SystemProperty> getProperties() {
		final int sbSize = 100;
		final StringBuilder jpaql = new StringBuilder(sbSize);
		jpaql.append("select p from SystemProperty p");
		final TypedQuery<SystemProperty> q = em.createQuery(jpaql.toString(), SystemProperty.class);
		return q.getResultList();
	}
	
	@Override
	public void removeProperty(final String name){
		SystemProperty prop = getProperty(name);
		// An unknown name is ignored; otherwise deletion goes through the inherited remove by id,
		// which logs nothing here because the row was just found.
		if(prop!=null)
			remove(prop.getId());
		
	}
		
}
