/*
 * Finds the local user by asking the user manager for the user registered under the info's network
 * and provider user id.
 */
package org.syravel.commons.oauth2;

import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.springframework.beans.factory.annotation.Autowired;

public class GeneralUserLocator implements IUserLocator {

	@Autowired
	private IUserManager manager;

	@Override
	public IUser locateLocalUser(final UserInfo info) {
		return manager.findUser(info.getNetwork(), info.getUserId());
	}
}
