/*
 * Serializable holder of a user's id, salt and password hash. It does not extend DomainDto, so
 * equality is plain object identity.
 */
package org.syravel.commons.base.manager.impl.dto;

import java.io.Serializable;

import org.syravel.commons.base.manager.api.obj.IUserCredentials;

/**
 * Salt and password hash of one user.
 */
public class UserCredentialsDto implements IUserCredentials, Serializable {

	private static final long serialVersionUID = -6795441326683283349L;

	private Long userId;
	private byte[] salt;
	private byte[] password;

	@Override
	public Long getUserId() {
		return this.userId;
	}

	public void setUserId(final Long userId) {
		this.userId = userId;
	}

	/**
	 * Returns the array itself rather than a copy, so changing its bytes changes this DTO; the
	 * same holds for getPassword.
	 */
	@Override
	public byte[] getSalt() {
		return this.salt;
	}

	public void setSalt(final byte[] salt) {
		this.salt = salt;
	}

	@Override
	public byte[] getPassword() {
		return this.password;
	}

	public void setPassword(final byte[] password) {
		this.password = password;
	}

}
