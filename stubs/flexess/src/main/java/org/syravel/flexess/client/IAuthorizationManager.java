/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client;

import org.syravel.flexess.client.context.IUserContext;

/**
 * Decides what the current user (the context on this thread) may do.
 */
public interface IAuthorizationManager {

	/**
	 * @throws java.security.AccessControlException when the current user may not do operation on object
	 */
	void check(Object object, String operation);

	/**
	 * Builds the context of the user from the roles it holds and sets it on this thread.
	 */
	void initUserContext(String userId);

	/** @return true when the user of this thread's context holds a role */
	boolean isEnrolled();

	/**
	 * @param roleId
	 *            the role of users that hold none
	 */
	void setDefaultRole(String roleId);

	/**
	 * Rebuilds a stale context for its user and sets it on this thread.
	 *
	 * @return the new context
	 */
	IUserContext updateUserContext(IUserContext context);
}
