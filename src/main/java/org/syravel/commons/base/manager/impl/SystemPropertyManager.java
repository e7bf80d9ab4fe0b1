/*
 * Manages named system properties by loading and saving SystemProperty entities through the DAO
 * and converting them to ISystemProperty objects with the transformer. The authorization manager
 * inherited from BaseManager approves each view, create, edit or delete. A lookup by name returns
 * null for an unknown property before any check runs, and the list call drops properties whose
 * conversion raises AccessControlException. The plain get and set pair works on raw string values:
 * get makes no authorization check, and set creates the property on first use.
 */
package org.syravel.commons.base.manager.impl;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.domain.ref.SystemProperty;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.manager.impl.transform.SystemPropertyTransformer;
import org.syravel.commons.base.ref.manager.api.obj.CrudOperations;
import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;
import org.syravel.commons.base.resources.api.ISystemPropertyDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SystemPropertyManager extends BaseManager implements ISystemPropertyManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(SystemPropertyManager.class);

	@Autowired
	private ISystemPropertyDao systemPropertyDao;
	@Autowired
	private SystemPropertyTransformer systemPropertyTransformer;

	@Override
	public ISystemProperty getProperty(String name) {
		SystemProperty p = systemPropertyDao.getProperty(name);
		if (p == null) {
			return null;
		}
		// The check runs only once the property exists, so an unknown name yields null without any
		// authorization decision.
		getAuthorizationManager().check(p, CrudOperations.view.name());
		return systemPropertyTransformer.make(p);
	}

	@Override
	public ISystemProperty getProperty(Long id) {
		return systemPropertyTransformer.make(systemPropertyDao.get(id));
	}

	@Override
	public List<ISystemProperty> getProperties() {
		List<SystemProperty> properties = systemPropertyDao.getProperties();
		List<ISystemProperty> dtos = new ArrayList<>();
		for (SystemProperty prop : properties) {
			try {
				// A property whose conversion throws AccessControlException is left out and only
				// traced, so the caller gets just the properties it may see, possibly an empty
				// list.
				dtos.add(systemPropertyTransformer.make(prop));
			} catch (AccessControlException e) {
				LOGGER.trace("Access is denied {}", prop);
			}
		}
		return dtos;
	}

	@Override
	public ISystemProperty createProperty(ISystemProperty prop) {
		SystemProperty property = systemPropertyTransformer.makeImpl(prop);
		// The check runs on the converted entity before saving, so a refused create stores
		// nothing.
		getAuthorizationManager().check(property, CrudOperations.create.name());
		return systemPropertyTransformer.make(systemPropertyDao.save(property));
	}

	@Override
	public ISystemProperty updateProperty(ISystemProperty prop) {
		SystemProperty property = systemPropertyTransformer.makeImpl(prop);
		getAuthorizationManager().check(property, CrudOperations.edit.name());
		return systemPropertyTransformer.make(systemPropertyDao.save(property));
	}

	@Override
	public void removeProperty(String name) {
		SystemProperty p = systemPropertyDao.getProperty(name);
		if (p == null) {
			return;
		}
		getAuthorizationManager().check(p, CrudOperations.delete.name());
		systemPropertyDao.removeProperty(name);
	}

	@Override
	public String get(String name) {
		// An unknown name makes getValue throw NullPointerException, which is caught and returned
		// as null.
		try {
			@SuppressWarnings("null")
			SystemProperty prop = systemPropertyDao.getProperty(name);
			return prop.getValue();
		} catch (NullPointerException e) {
			return null;
		}
	}

	@Override
	public void set(String name, String value) {
		SystemProperty property = systemPropertyDao.getProperty(name);
		if (property == null) {
			property = new SystemProperty();
			property.setName(name);
		}
		// The value is set before the check, so edit permission is judged on the property as it
		// would be stored; a brand-new property is checked with edit, not create.
		property.setValue(value);
		getAuthorizationManager().check(property, CrudOperations.edit.name());
		systemPropertyDao.save(property);
	}

}
