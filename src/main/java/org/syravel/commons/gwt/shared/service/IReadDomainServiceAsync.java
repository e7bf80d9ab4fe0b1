package org.syravel.commons.gwt.shared.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

/**
 * Client-side async twin of IReadDomainService; the result list arrives through the callback
 * instead of a return value.
 */
public interface IReadDomainServiceAsync<C extends LoadConfig, M> {

	/**
	 * If {@link LoadConfig#getCurrentOffset()} and {@link LoadConfig#getLimit()} are not set it returns all matching records
	 *
	 * @param config
	 * @param callback
	 */
	@SuppressWarnings("javadoc")
	void getAll(C config, AsyncCallback<List<M>> callback);
}
