package org.syravel.commons.gwt.client.service;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

/**
 * The Interface CrudDomainService for common or plain CRUD operation on Domain objects.
 *
 * @param <M>
 *            the type of domain object
 */
public interface CrudDomainService<M> extends CustomCrudDomainService<CrudLoadConfig<M>, M> {
  // common crud service for domain object
}
