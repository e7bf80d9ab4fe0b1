package org.syravel.commons.gwt.shared.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

/**
 * The client side stub for the RPC service.
 */
public interface ICustomDomainService<C extends LoadConfig, M> extends IReadDomainService<C, M> {

	void remove(Collection<M> models);

	/**
	 * Only create declares a checked Exception; remove and update here throw none.
	 */
	M create(M model) throws Exception;

	void update(M model);

}
