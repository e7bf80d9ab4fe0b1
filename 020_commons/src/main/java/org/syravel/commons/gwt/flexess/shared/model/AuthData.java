package org.syravel.commons.gwt.flexess.shared.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.client.service.FlexessService.AuthStatus;

public class AuthData implements Serializable {
	private static final long serialVersionUID = 7855710124783355473L;

	@Nonnull
	private AuthStatus authStatus = AuthStatus.NotAuthorized;

	private String userId;

	/**
	 * No-arg constructor needed for serialization frameworks; leaves status NotAuthorized and
	 * userId null.
	 */
	public AuthData() {
	}

	/**
	 * Status-only form; userId stays null, e.g. when not authorized.
	 */
	public AuthData(@Nonnull final AuthStatus authStatus) {
		this(authStatus, null);
	}

	public AuthData(@Nonnull final AuthStatus authStatus, final String userId) {
		this.authStatus = authStatus;
		this.userId = userId;
	}

	@Nonnull
	public AuthStatus getAuthStatus() {
		return authStatus;
	}

	public String getUserId() {
		return userId;
	}

}
