package org.syravel.commons.flexess.web.filter;

import java.io.Serializable;

import org.syravel.flexess.client.context.IUserContext;

/**
 * Bean that keeps the user context between requests
 */
public class UserContextHolder implements Serializable {
	/**
	 * Serializable so that the held context can go with the session between requests.
	 */
	private static final long serialVersionUID = -1768669470645886974L;

	/**
	 * Null means no user context is kept; the filter sets it back to null on logout or a removed
	 * user.
	 */
	private IUserContext userContext;

	/**
	 * @return the userContext
	 */
	public IUserContext getUserContext() {
		return userContext;
	}

	/**
	 * @param userContext
	 *            the userContext to set
	 */
	public void setUserContext(final IUserContext userContext) {
		this.userContext = userContext;
	}
}
