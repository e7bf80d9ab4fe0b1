/*
 * Carries a user account between client and server. It holds the e-mail and name fields, a free
 * description, the social network logins and an optional profile. Every field is a plain value
 * with a getter and a setter, so fullName is stored as given and is never built from the first and
 * last names.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import java.util.Set;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * A user account; the name is the login name, the profile is set only where it was loaded.
 */
public class UserModel extends DomainNewModel<Long> {

	private static final long serialVersionUID = -3405937632417890451L;

	private String email;
	private String userName;
	private String firstName;
	private String lastName;
	private String fullName;
	private String description;
	/**
	 * This stays null until it is set, because no empty set is assigned by default.
	 */
	private Set<SocialNetworkLoginModel> oauthIds;
	/**
	 * UserProfileModel keeps a user field of its own, so a profile and its user can point at each
	 * other.
	 */
	private UserProfileModel userProfile;

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(final String fullName) {
		this.fullName = fullName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * Returns the stored set itself, so changes the caller makes to it also change this user.
	 */
	public Set<SocialNetworkLoginModel> getOauthIds() {
		return oauthIds;
	}

	public void setOauthIds(final Set<SocialNetworkLoginModel> oauthIds) {
		this.oauthIds = oauthIds;
	}

	public UserProfileModel getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(final UserProfileModel userProfile) {
		this.userProfile = userProfile;
	}

}
