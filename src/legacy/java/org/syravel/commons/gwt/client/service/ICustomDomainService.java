/*
 * Synchronous create, update and remove operations over any LoadConfig subtype C; only create
 * declares an exception, and it is plain Exception.
 */
package org.syravel.commons.gwt.client.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface ICustomDomainService<C extends LoadConfig, M> extends IReadDomainService<C, M> {
	/*
	 * remove models operations
	 */
	public void remove(Collection<M> models);

	/*
	 * create model operation
	 */
	public M create(M model) throws Exception;

	/*
	 * update model
	 */
	public void update(M model);
}
