package org.syravel.commons.gwt.flexess.shared.service.flexess;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Login by user name and password; the password is the authenticate object.
 */
public class PasswordAuthenticationData extends GwtAuthenticationData {

	private String userName;

	private String password;

	/**
	 * Jackson needs this no-argument constructor and the setters to rebuild an instance from JSON.
	 */
	public PasswordAuthenticationData() {
		super();
	}

	/**
	 * Neither argument is checked, so a null name or password is kept as is.
	 */
	public PasswordAuthenticationData(final String userName, final String password) {
		super();
		this.userName = userName;
		this.password = password;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	/**
	 * The password again; it travels in JSON once, as "password".
	 */
	@JsonIgnore
	@Override
	public String getAuthenticateObject() {
		return password;
	}

}
