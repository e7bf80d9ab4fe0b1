/*
 * Synchronous create, update and remove operations whose reads use a plain LoadConfig; each may
 * throw NoUserException, and reads come from IReadDomainService.
 */
package org.syravel.commons.gwt.client.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface IDomainService<M> extends IReadDomainService<LoadConfig, M> {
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
