package org.syravel.commons.gwt.shared.service;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

/**
 * GWT RPC service contract for reading records filtered by a config; the async twin must keep the
 * same type parameters and a matching getAll signature.
 */
public interface IReadDomainService<C extends LoadConfig, M> extends RemoteService {

	/**
	 * If {@link LoadConfig#getCurrentOffset()} and {@link LoadConfig#getLimit()} are not set it returns all matching records
	 *
	 * @param config
	 * @return
	 * @throws WrongConfigException
	 * @throws NoUserException
	 */
	@SuppressWarnings("javadoc")
	List<M> getAll(C config) throws WrongConfigException, NoUserException;
}
