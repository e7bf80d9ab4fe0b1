/*
 * Async contract keyed to CrudLoadConfig. All of its operations are inherited from
 * ICustomDomainServiceAsync, so it declares none.
 */
package org.syravel.commons.gwt.shared.service;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public interface ICrudDomainServiceAsync<M extends IDomainNewModel<?>> extends ICustomDomainServiceAsync<CrudLoadConfig<M>, M> {

	// Empty

}
