/*
 * Same CRUD contract as CustomCrudDomainRestService, limited to PageCrudRestLoadConfigBean
 * configurations.
 */
package org.syravel.commons.gwt.shared.service;

import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;

public interface PageCrudDomainRestService<C extends PageCrudRestLoadConfigBean<M>, M> extends CustomCrudDomainRestService<C, M> {

}
