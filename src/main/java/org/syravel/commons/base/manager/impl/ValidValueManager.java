/*
 * Returns the valid values of one type that the caller may view: it loads them from the DAO by
 * type id, has the authorization manager check view access on each, and turns each permitted one
 * into an IValidValue with the transformer. The DAO and the transformer are both set through
 * setters and must be set before getValidValues is called.
 */
package org.syravel.commons.base.manager.impl;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.domain.ref.ValidValue;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.IValidValueManager;
import org.syravel.commons.base.ref.manager.api.obj.CrudOperations;
import org.syravel.commons.base.ref.manager.api.obj.IValidValue;
import org.syravel.commons.base.resources.api.IValidValueDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class interacts with the IValidValueDao to manage valid value items
 * 
 */
@Transactional
public class ValidValueManager extends BaseManager implements IValidValueManager {

	private IValidValueDao validValueDao;
	private ITransformer<IValidValue, ValidValue> validValueTransformer;
	private static final Logger LOGGER = LoggerFactory.getLogger(ValidValueManager.class);

	public void setValidValueTransformer(final ITransformer<IValidValue, ValidValue> validValueTransformer) {
		this.validValueTransformer = validValueTransformer;
	}

	public void setValidValueDao(final IValidValueDao validValueDao) {
		this.validValueDao = validValueDao;
	}

	@Override
	public List<IValidValue> getValidValues(final Long typeId) {
		final List<IValidValue> values = new ArrayList<>();
		final List<ValidValue> vList = validValueDao.getValidValues(typeId);
		// Items are checked and converted one at a time in DAO order. For example, if three items
		// come back and the second is denied, the result holds the first and third.
		for (final ValidValue v : vList) {
			try {
				getAuthorizationManager().check(v, CrudOperations.view.name());
				values.add(validValueTransformer.make(v));
			} catch (final AccessControlException e) {
				// A denial is logged at trace level and that item is skipped, so the call does not
				// fail. If every item is denied, an empty list is returned.
				LOGGER.trace("Access is denied {}", v);
			}
		}
		return values;
	}
}
