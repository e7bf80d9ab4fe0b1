/*
 * Application user entity with a login name, contact and name fields, the password hash with its
 * salt, an external reference and a set of social network logins. addOauthId builds a
 * SocialNetworkLogin, points it back at this user and adds it to logins, so one merge of the user
 * also stores its new logins through the cascade.
 */
package org.syravel.commons.base.domain;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Application user. The table is named users because user is reserved in PostgreSQL.
 */
@Entity
@Table(name = "users")
public class User extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * A unique column, so the schema rejects two users with the same user name.
	 */
	@Column(unique = true)
	private String userName;
	private String email;
	private String description;
	private String firstName;
	private String lastName;
	/**
	 * Salted SHA-256 hash of the password.
	 */
	private byte[] password;
	private byte[] salt;
	private String externalRef;
	/**
	 * Saving a user with merge saves its logins too.
	 */
	@OneToMany(mappedBy = "user", cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	private Set<SocialNetworkLogin> logins = new HashSet<>();

	public String getUserName() {
		return userName;
	}

	public void setUserName(final String _userName) {
		userName = _userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String _email) {
		email = _email;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String _description) {
		description = _description;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(final String _firstName) {
		firstName = _firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(final String _lastName) {
		lastName = _lastName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(final byte[] _password) {
		password = _password;
	}

	public byte[] getSalt() {
		return salt;
	}

	public void setSalt(final byte[] _salt) {
		salt = _salt;
	}

	public String getExternalRef() {
		return externalRef;
	}

	public void setExternalRef(final String _externalRef) {
		externalRef = _externalRef;
	}

	public Set<SocialNetworkLogin> getLogins() {
		return logins;
	}

	public void setLogins(final Set<SocialNetworkLogin> _logins) {
		logins = _logins;
	}

	/**
	 * Adds a login of the given network to this user.
	 */
	public void addOauthId(final UserNetwork _network, final String _oauthId) {
		final SocialNetworkLogin login = new SocialNetworkLogin();
		// Stores the enum constant's name, e.g. UserNetwork.google becomes "google"; a null
		// network throws NullPointerException here.
		login.setNetwork(_network.name());
		login.setOauthId(_oauthId);
		// The login's user field owns the association, since logins is mappedBy user, so this back
		// reference is what links the login row to this user.
		login.setUser(this);
		// Network and oauth id are set before adding because the set hashes on them; adding a
		// login equal in both to one already present leaves the set unchanged.
		logins.add(login);
	}
}
