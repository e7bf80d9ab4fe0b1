/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client;

import org.syravel.flexess.umi.api.IUser;

/**
 * Looks users up for the authorization side.
 */
public interface IUserManager {

	/** @return the user, null when it no longer exists */
	IUser getUser(String userId);
}
