package org.syravel.commons.gwt.shared.service;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.loader.PageLoadResult;

/**
 * REST-style read contract; unlike the RPC variant it returns a page result, takes a non-null
 * config and never returns null.
 */
public interface ReadDomainService<C extends LoadConfig, M> {

	/**
	 * Path segment for the read operation; code building or mapping the route depends on this
	 * exact value.
	 */
	String M_CRUD_R = "/r";

	/**
	 * If {@link LoadConfig#getCurrentOffset()} and {@link LoadConfig#getLimit()} are not set it returns all matching records
	 *
	 * @param config
	 * @return
	 */
	@SuppressWarnings("javadoc")
	@Nonnull
	PageLoadResult<M> getAll(@Nonnull C config);
}
