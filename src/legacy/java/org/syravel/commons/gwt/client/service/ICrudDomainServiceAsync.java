/*
 * Async CRUD service that fixes the load configuration to CrudLoadConfig of M; results arrive
 * through AsyncCallback arguments.
 */
package org.syravel.commons.gwt.client.service;

import org.syravel.commons.gwt.client.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

public interface ICrudDomainServiceAsync<M extends IDomainNewModel<?>> extends ICustomDomainServiceAsync<CrudLoadConfig<M>, M> {
}
