/*
 * CRUD service whose load configuration must be a PageCrudLoadConfig of M.
 */
package org.syravel.commons.gwt.client.service;

import org.syravel.commons.gwt.shared.loader.PageCrudLoadConfig;

public interface PageCrudDomainService<C extends PageCrudLoadConfig<M>, M> extends CustomCrudDomainService<C, M> {
}
