/*
 * Serializable value pairing an authorization status with an optional user id; the no-argument
 * constructor yields NotAuthorized with no user, and the one-argument constructor leaves the user
 * id null.
 */
package org.syravel.commons.gwt.flexess.client.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.client.service.FlexessService;

public class AuthData implements Serializable {

	/**
	 * SUID
	 */
	private static final long serialVersionUID = 7855710124783355473L;

	/**
	 * Defaults to NotAuthorized so an instance built by the empty constructor still holds a
	 * non-null status.
	 */
	@Nonnull
	private FlexessService.AuthStatus authStatus = FlexessService.AuthStatus.NotAuthorized;

	private String userId;

	public AuthData() {
		// empty
	}

	public AuthData(@Nonnull final FlexessService.AuthStatus authStatus) {
		this(authStatus, null);
	}

	public AuthData(@Nonnull final FlexessService.AuthStatus authStatus, final String userId) {
		this.authStatus = authStatus;
		this.userId = userId;
	}

	/**
	 * @return the authStatus
	 */
	@Nonnull
	public FlexessService.AuthStatus getAuthStatus() {
		return authStatus;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

}
