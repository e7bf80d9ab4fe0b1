package org.syravel.commons.flexess.umi;

import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;

/**
 * Finds the local user for one kind of authentication data (a password, a social network token).
 * {@link BaseUmiUserManager} asks every locator bean of the context.
 */
public interface IUserLocator {

	/**
	 * @return true if this locator handles the data
	 */
	boolean canProcess(IAuthenticationData data);

	/**
	 * @return the user, null when the data does not match one
	 */
	IUser process(IAuthenticationData data) throws UnsupportedAuthenticationMethodException, AuthenticationException;

}
