/*
 * Binds the CRUD contract's load configuration to CrudLoadConfig over the model type.
 */
package org.syravel.commons.gwt.shared.service;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

public interface CrudDomainService<M> extends CustomCrudDomainService<CrudLoadConfig<M>, M> {
}
