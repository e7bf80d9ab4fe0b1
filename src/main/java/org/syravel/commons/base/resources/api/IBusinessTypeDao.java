/*
 * Declares data access for BusinessType entities keyed by Long, with two list queries and a lookup
 * by code.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.ref.BusinessType;

public interface IBusinessTypeDao extends GenericDao<BusinessType, Long> {

    public List<BusinessType> getBusinessTypes();

    public List<BusinessType> getUserBusinessTypes();

    public BusinessType getByCode(String code);
}
