/*
 * Callback forms of the mutating operations on top of the async read contract. Each call returns
 * at once and reports its outcome through the AsyncCallback.
 */
package org.syravel.commons.gwt.shared.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface ICustomDomainServiceAsync<C extends LoadConfig, M> extends IReadDomainServiceAsync<C, M> {

	/**
	 * Void callbacks get null on success.
	 */
	void remove(Collection<M> items, AsyncCallback<Void> callback);

	void create(M model, AsyncCallback<M> callback);

	void update(M model, AsyncCallback<Void> callback);

}
