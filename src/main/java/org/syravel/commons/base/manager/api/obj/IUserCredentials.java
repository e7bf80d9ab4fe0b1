package org.syravel.commons.base.manager.api.obj;

/**
 * Interface of Password object - password value for some user.
 */
public interface IUserCredentials {

	/**
	 * Credentials of one user, held as raw salt and password bytes.
	 */
	Long getUserId();

	byte[] getSalt();

	byte[] getPassword();

}
