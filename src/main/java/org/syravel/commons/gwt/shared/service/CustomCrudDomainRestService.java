/*
 * REST service contract that adds create, update and batch remove to the read operations; the
 * constants hold the path suffix for each.
 */
package org.syravel.commons.gwt.shared.service;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.loader.CrudRestLoadConfigBean;

public interface CustomCrudDomainRestService<C extends CrudRestLoadConfigBean<M>, M> extends ReadDomainRestService<C, M> {

	static final String M_CRUD_C = "/c";

	static final String M_CRUD_D = "/d";

	static final String M_CRUD_U = "/u";

	public void remove(@Nonnull List<M> models);

	/**
	 * The result must be non-null.
	 */
	@Nonnull
	public M create(@Nonnull M model);

	public void update(@Nonnull M model);

}
