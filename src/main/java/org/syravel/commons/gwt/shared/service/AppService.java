package org.syravel.commons.gwt.shared.service;

/**
 * Liveness check: a call that returns normally means the server is reachable.
 */
public interface AppService {

	/**
	 * Nothing is returned; only whether the call succeeds or fails matters.
	 */
	void checkOffline();

}
