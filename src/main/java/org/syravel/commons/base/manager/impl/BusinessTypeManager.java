/*
 * Transactional service for business types that puts an authorization check before handing data
 * back or to the DAO, and converts between the interface type and the persisted BusinessType
 * through the transformer. Saving checks create or edit rights depending on whether the incoming
 * type has an id; reads check view rights and removal checks delete rights on the stored entity.
 * Single lookups let a failed check reach the caller, while the list methods leave out entries
 * whose check throws AccessControlException. The DAO, transformer and authorization manager must
 * be set before use.
 */
package org.syravel.commons.base.manager.impl;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.ref.manager.api.obj.CrudOperations;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.resources.api.IBusinessTypeDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class BusinessTypeManager extends BaseManager implements IBusinessTypeManager {

	private IBusinessTypeDao						businessTypeDao;
	private ITransformer<IBusinessType, BusinessType>	businessTypeTransformer;

	private static final Logger						LOGGER	= LoggerFactory.getLogger(BusinessTypeManager.class);

	public void setBusinessTypeTransformer(final ITransformer<IBusinessType, BusinessType> businessTypeTransformer) {
		this.businessTypeTransformer = businessTypeTransformer;
	}

	public IBusinessTypeDao getBusinessTypeDao() {
		return businessTypeDao;
	}

	public void setBusinessTypeDao(final IBusinessTypeDao businessTypeDao) {
		this.businessTypeDao = businessTypeDao;
	}

	@Override
	public IBusinessType saveBusinessType(final IBusinessType businessType) {
		if (businessType == null) {
			throw new IllegalArgumentException("Business type cannot be null");
		}
		final Long id = businessType.getId();
		// The transformer runs before the check, so rights are judged on the entity that is about
		// to be stored.
		final BusinessType bt = businessTypeTransformer.makeImpl(businessType);

		// A null id means a new record and needs create rights; any id needs edit rights.
		if (id == null) {
			getAuthorizationManager().check(bt, CrudOperations.create.name());
		} else {
			getAuthorizationManager().check(bt, CrudOperations.edit.name());
		}

		// Returns the entity the DAO saved, transformed back, rather than the input object.
		return businessTypeTransformer.make(businessTypeDao.save(bt));
	}

	@Override
	public void removeBusinessType(final Long businessTypeId) {
		// An unknown id is ignored; the delete check runs only on an entity that exists.
		final BusinessType bt = businessTypeDao.get(businessTypeId);
		if (bt != null) {
			getAuthorizationManager().check(bt, CrudOperations.delete.name());
			businessTypeDao.remove(bt.getId());
		}
	}

	@Override
	@Nonnull
	public List<IBusinessType> getBusinessTypes() {
		final List<IBusinessType> list = new ArrayList<>();
		final List<BusinessType> old = businessTypeDao.getBusinessTypes();

		// Entries denied view access are left out and only traced, so the list can be shorter than
		// the stored rows.
		for (final BusinessType businessType : old) {
			try {
				getAuthorizationManager().check(businessType, CrudOperations.view.name());
				list.add(businessTypeTransformer.make(businessType));
			} catch (final AccessControlException e) {
				LOGGER.trace("Access is denied {}", businessType);
			}
		}

		return list;
	}

	@Override
	@Nonnull
	public List<IBusinessType> getUserBusinessTypes() {
		final List<IBusinessType> list = new ArrayList<>();
		final List<BusinessType> old = businessTypeDao.getUserBusinessTypes();

		// Filters the DAO's user business types the same way as getBusinessTypes.
		for (final BusinessType businessType : old) {
			try {
				getAuthorizationManager().check(businessType, CrudOperations.view.name());
				list.add(businessTypeTransformer.make(businessType));
			} catch (final AccessControlException e) {
				LOGGER.trace("Access is denied {}", businessType);
			}
		}

		return list;
	}

	@Override
	public IBusinessType getBusinessType(final Long businessTypeId) {
		final BusinessType bt = businessTypeDao.get(businessTypeId);
		// An unknown id returns null with no check; a denied check throws to the caller instead of
		// being filtered.
		if (bt == null) {
			return null;
		}
		getAuthorizationManager().check(bt, CrudOperations.view.name());
		return businessTypeTransformer.make(bt);
	}

	@Override
	public IBusinessType getBusinessType(final String code) {
		final BusinessType bt = businessTypeDao.getByCode(code);
		if (bt == null) {
			return null;
		}
		getAuthorizationManager().check(bt, CrudOperations.view.name());
		return businessTypeTransformer.make(bt);
	}

}
