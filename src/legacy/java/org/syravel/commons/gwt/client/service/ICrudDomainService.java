/*
 * Synchronous create, update and remove operations for models that implement IDomainNewModel; each
 * may throw NoUserException, and reads come from IReadDomainService keyed by a CrudLoadConfig of
 * the same model.
 */
package org.syravel.commons.gwt.client.service;

import java.util.Collection;

import org.syravel.commons.gwt.client.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

public interface ICrudDomainService<M extends IDomainNewModel<?>> extends IReadDomainService<CrudLoadConfig<M>, M> {
	/*
	 * remove models operations
	 */
	public void remove(Collection<M> models) throws NoUserException;

	/*
	 * create model operation
	 */
	public M create(M model) throws NoUserException;

	/*
	 * update model
	 */
	public void update(M model) throws NoUserException;
}
