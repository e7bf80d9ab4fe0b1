package org.syravel.commons.gwt.client.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

/**
 * The async counterpart of <code>ICustomDomainService</code>.
 *
 * @param <C> the type of load configuration
 * @param <M> the type of domain object
 */
public interface ICustomDomainServiceAsync<C extends LoadConfig, M> extends IReadDomainServiceAsync<C, M> {
  // delete
  void remove(final Collection<M> models, AsyncCallback<Void> cb);

  /**
   * Returns nothing; the created model or the failure arrives through the callback.
   */
  void create(final M model, final AsyncCallback<M> callback);

  // update
  void update(final M model, final AsyncCallback<Void> cb);
}
