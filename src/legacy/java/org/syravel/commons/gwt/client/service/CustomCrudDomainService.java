package org.syravel.commons.gwt.client.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;

/**
 * The Interface CustomCrudDomainService for common or plain CRUD operation on Domain objects with ability to extend {@link CrudLoadConfig}.
 *
 * @param <C>
 *            the type of load configuration
 * @param <M>
 *            the type of domain object
 */
public interface CustomCrudDomainService<C extends CrudLoadConfig<M>, M> extends ReadDomainService<C, M> {

  /**
   * Remove objects.
   * @param models
   *          the collection of objects to remove
   */
  void remove(Collection<M> models);

  /**
   * Creates the object.
   *
   * @param model
   *          the object to create
   * @return the object
   */
  M create(M model);

  /**
   * Update the object.
   *
   * @param model
   *          the object to update
   */
  void update(M model);
}
