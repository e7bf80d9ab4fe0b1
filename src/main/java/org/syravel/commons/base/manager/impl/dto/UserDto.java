package org.syravel.commons.base.manager.impl.dto;

import java.util.HashSet;
import java.util.Set;

import org.syravel.commons.base.manager.api.obj.ISocialNetworkLogin;
import org.syravel.commons.base.manager.api.obj.IUser;

/**
 * User; the full name is made from the first and the last name.
 */
public class UserDto extends DomainDto implements IUser {

	private static final long serialVersionUID = -4717617926567442129L;

	private String userName;
	private String email;
	private String description;
	private String firstName;
	private String lastName;
	/**
	 * Mutable: social logins are added to it directly.
	 */
	private final Set<ISocialNetworkLogin> oauthIds = new HashSet<>();

	@Override
	public String getUserName() {
		return this.userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	@Override
	public String getEmail() {
		return this.email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	@Override
	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	@Override
	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	/**
	 * First and last name joined by a space; a missing part is left out.
	 */
	@Override
	public String getFullName() {
		final String first = this.firstName == null ? "" : this.firstName;
		final String last = this.lastName == null ? "" : this.lastName;
		// For example, "Ann" and null give "Ann"; both null give "". trim also strips spaces at
		// the outer ends, so " Ann " and "Lee" give "Ann Lee".
		return (first + " " + last).trim();
	}

	@Override
	public Set<ISocialNetworkLogin> getOauthIds() {
		// Returns the live set; changes the caller makes alter this user.
		return this.oauthIds;
	}

	public void addOauth(final ISocialNetworkLogin login) {
		this.oauthIds.add(login);
	}

}
