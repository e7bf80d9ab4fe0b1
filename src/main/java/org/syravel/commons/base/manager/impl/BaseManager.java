package org.syravel.commons.base.manager.impl;

import org.syravel.flexess.client.IAuthorizationManager;

/**
 * Holds the authorization manager that subclasses call before acting on objects; it must be set
 * before any such check.
 */
public class BaseManager {

	private IAuthorizationManager authorizationManager;

	public BaseManager() {
		super();
	}

	/**
	 * Returns an authorization manager.
	 * @return the authorization manager
	 */
	public IAuthorizationManager getAuthorizationManager() {
		return authorizationManager;
	}

	/**
	 * Sets an authorization manager.
	 * @param authorizationManager the authorization manager
	 */
	public void setAuthorizationManager(IAuthorizationManager authorizationManager) {
		this.authorizationManager = authorizationManager;
	}

}
