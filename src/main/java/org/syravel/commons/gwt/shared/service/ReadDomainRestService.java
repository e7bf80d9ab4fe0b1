package org.syravel.commons.gwt.shared.service;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.loader.RestLoadConfig;

/**
 * REST read contract: one page of models for a load config.
 */
public interface ReadDomainRestService<C extends RestLoadConfig, M> {

	/**
	 * Path suffix for the read call; fields in an interface are implicitly public, static and
	 * final.
	 */
	static final String M_CRUD_R = "/r";

	@Nonnull
	public PageLoadResultBean<M> getAll(@Nonnull C config);

}
