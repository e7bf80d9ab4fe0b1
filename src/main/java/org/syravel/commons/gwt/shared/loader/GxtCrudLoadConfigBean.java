/*
 * Pairs a CRUD load config with fresh GXT paging fields; the parent stores the given config and
 * returns it from asLoadConfig.
 */
package org.syravel.commons.gwt.shared.loader;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public class GxtCrudLoadConfigBean<M extends IDomainNewModel<?>> extends GxtLoadConfigBean<CrudLoadConfig<M>> implements GxtCrudLoadConfig<M>{

	private static final long serialVersionUID = 4512644583685508590L;

	public GxtCrudLoadConfigBean(final CrudLoadConfig<M> jrsConfig) {
		super(jrsConfig);
	}
}
