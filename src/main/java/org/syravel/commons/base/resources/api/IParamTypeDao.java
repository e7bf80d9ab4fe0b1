/*
 * Declares data access for ParamType entities keyed by String, adding a listing and saveIfNew.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.ref.ParamType;

public interface IParamTypeDao extends GenericDao<ParamType, String> {

	public List<ParamType> getParamTypes();

	/**
	 * Overloads the inherited saveIfNew(T, PK) by taking only the entity.
	 */
	public void saveIfNew(ParamType type);
}
