package org.syravel.commons.base.manager.api.obj;

import java.util.Set;

/**
 * Application user with an id, email, user name, social logins, full name and description.
 */
public interface IUser extends IDomain {

	/**
	 * If user has an email, then it will return it here.
	 *
	 * @return user email if he has it
	 */
	String getEmail();

	/**
	 * Return user name
	 *
	 * @return User name of this user
	 */
	String getUserName();

	/**
	 * Return social network's ID if it was used.
	 */
	Set<ISocialNetworkLogin> getOauthIds();

	/**
	 * Return user's full name
	 */
	String getFullName();

	/**
	 * Return user's first name
	 */
	String getFirstName();

	/**
	 * Return user's last name
	 */
	String getLastName();

	/**
	 * Return user's description
	 *
	 * @return description of the user
	 */
	String getDescription();

}
