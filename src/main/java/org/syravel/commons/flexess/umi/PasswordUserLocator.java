/*
 * Resolves a user from authentication data carrying a user name and a String credential, looking
 * the user up through the injected user manager and returning it only when that manager accepts
 * the password.
 */
package org.syravel.commons.flexess.umi;

import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;
import org.springframework.beans.factory.annotation.Autowired;

public class PasswordUserLocator implements IUserLocator {

	@Autowired
	private IUserManager appUserManager;

	@Override
	public boolean canProcess(final IAuthenticationData data) {
		// Both checks matter: process casts the authenticate object to String without testing it,
		// so process should only run after this returns true.
		return data.getUserName() != null && data.getAuthenticateObject() instanceof String;
	}

	@Override
	public IUser process(final IAuthenticationData data) throws UnsupportedAuthenticationMethodException, AuthenticationException {
		final String password = (String) data.getAuthenticateObject();
		final String userName = data.getUserName();
		final IUser user = appUserManager.findUser(userName);
		// Null means either an unknown user name or a wrong password; checkPassword is skipped
		// when the lookup finds nothing.
		return user != null && checkPassword(user, password) ? user : null;
	}

	/**
	 * @param user
	 *            the user to check
	 * @param password
	 *            the password to check
	 * @return true if the password matches the user
	 * @throws AuthenticationException
	 */
	public boolean checkPassword(final IUser user, final String password) throws AuthenticationException {
		return appUserManager.checkPassword(user, password);
	}

}
