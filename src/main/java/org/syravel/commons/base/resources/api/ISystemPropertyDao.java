/*
 * Declares data access for SystemProperty entities whose primary key is Long, but whose
 * single-property lookup and removal take a String key.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.ref.SystemProperty;

public interface ISystemPropertyDao extends GenericDao<SystemProperty, Long> {

	public SystemProperty getProperty(String key);

	public List<SystemProperty> getProperties();

	public void removeProperty(String key);
}
