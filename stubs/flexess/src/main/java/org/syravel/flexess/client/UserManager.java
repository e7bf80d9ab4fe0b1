/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client;

import org.syravel.flexess.umi.api.IUmiUserManager;
import org.syravel.flexess.umi.api.IUser;

/**
 * Asks the program's user store.
 */
public class UserManager implements IUserManager {

	private IUmiUserManager umiUserManager;

	@Override
	public IUser getUser(String userId) {
		return umiUserManager.getUser(userId);
	}

	public void setUmiUserManager(IUmiUserManager umiUserManager) {
		this.umiUserManager = umiUserManager;
	}
}
