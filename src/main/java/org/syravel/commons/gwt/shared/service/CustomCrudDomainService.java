/*
 * Adds create, update and batch remove to the read contract, and marks their parameters and the
 * created result as non-null with Nonnull.
 */
package org.syravel.commons.gwt.shared.service;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

public interface CustomCrudDomainService<C extends CrudLoadConfig<M>, M> extends ReadDomainService<C, M> {

	/**
	 * These are interface constants, so they are implicitly public static final.
	 */
	String M_CRUD_C = "/c"; //$NON-NLS-1$
	String M_CRUD_U = "/u"; //$NON-NLS-1$
	String M_CRUD_D = "/d"; //$NON-NLS-1$

	void remove(@Nonnull List<M> items);

	@Nonnull
	M create(@Nonnull M model);

	void update(@Nonnull M model);
}
