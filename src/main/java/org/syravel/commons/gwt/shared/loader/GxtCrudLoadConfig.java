package org.syravel.commons.gwt.shared.loader;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;

/**
 * {@link com.sencha.gxt.data.shared.loader.PagingLoadConfig} combined with {@link CrudLoadConfig}.
 *
 * @param <M>
 *            GWT / domain model type
 */
public interface GxtCrudLoadConfig<M extends IDomainNewModel<?>> extends GxtLoadConfig<CrudLoadConfig<M>> {

}
