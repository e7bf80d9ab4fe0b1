/*
 * CRUD contract whose load configuration must be a PageCrudLoadConfig subtype; it adds no members.
 */
package org.syravel.commons.gwt.shared.service;

import org.syravel.commons.gwt.shared.loader.PageCrudLoadConfig;

public interface PageCrudDomainService<C extends PageCrudLoadConfig<M>, M> extends CustomCrudDomainService<C, M> {

	// Empty

}
