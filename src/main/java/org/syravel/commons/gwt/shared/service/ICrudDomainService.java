/*
 * Adds create, update and remove to the read contract for models implementing IDomainNewModel,
 * loaded through CrudLoadConfig; each mutation may throw NoUserException.
 */
package org.syravel.commons.gwt.shared.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public interface ICrudDomainService<M extends IDomainNewModel<?>> extends IReadDomainService<CrudLoadConfig<M>, M> {

	void remove(Collection<M> items) throws NoUserException;

	M create(M model) throws NoUserException;

	void update(M model) throws NoUserException;

}
