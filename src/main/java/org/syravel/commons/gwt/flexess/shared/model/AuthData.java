/*
 * Holds the outcome of authentication: a status plus an optional user id, access token and refresh
 * token. An instance starts as NotAuthorized unless a status is given, and the setters change
 * fields in place. equals and hashCode cover all four fields, so two results with the same status
 * and values count as equal.
 */
package org.syravel.commons.gwt.flexess.shared.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.shared.service.FlexessService.AuthStatus;

public class AuthData implements Serializable {

	private static final long serialVersionUID = 7855710124783355473L;

	/**
	 * Header name kept as a constant; nothing in this class reads it.
	 */
	public static final String HEADER_AUTH = "X-STAS-AUTH"; //$NON-NLS-1$

	/**
	 * The NotAuthorized default means an instance built with the no-arg constructor still has a
	 * status; only setAuthStatus(null) or a null constructor argument can clear it.
	 */
	@Nonnull
	private AuthStatus authStatus = AuthStatus.NotAuthorized;

	private String userId;
	private String authTocken;
	private String refreshTocken;

	public AuthData() {
	}

	/**
	 * Status-only form that leaves the user id and both tokens null, e.g. new
	 * AuthData(AuthStatus.BadCredentials) for a failed login.
	 */
	public AuthData(@Nonnull final AuthStatus authStatus) {
		this(authStatus, null, null, null);
	}

	public AuthData(@Nonnull final AuthStatus authStatus, final String userId, final String authTocken, final String refreshTocken) {
		this.authStatus = authStatus;
		this.userId = userId;
		this.authTocken = authTocken;
		this.refreshTocken = refreshTocken;
	}

	@Nonnull
	public AuthStatus getAuthStatus() {
		return authStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setAuthStatus(@Nonnull final AuthStatus authStatus) {
		this.authStatus = authStatus;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	public String getAuthTocken() {
		return authTocken;
	}

	public void setAuthTocken(final String authTocken) {
		this.authTocken = authTocken;
	}

	public String getRefreshTocken() {
		return refreshTocken;
	}

	public void setRefreshTocken(final String refreshTocken) {
		this.refreshTocken = refreshTocken;
	}

	@Override
	public String toString() {
		// Uses Guava's helper, which prints every field, null ones included, as name=value pairs.
		return MoreObjects.toStringHelper(this)
				.add("authStatus", authStatus) //$NON-NLS-1$
				.add("userId", userId) //$NON-NLS-1$
				.add("authTocken", authTocken) //$NON-NLS-1$
				.add("refreshTocken", refreshTocken) //$NON-NLS-1$
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes the same four values that equals compares, which keeps the two consistent; null
		// fields are allowed.
		return Objects.hashCode(getAuthStatus(), getUserId(), getAuthTocken(), getRefreshTocken());
	}

	@Override
	public boolean equals(final Object object) {
		// instanceof admits subclasses and rejects null, so equals(null) returns false.
		if (object instanceof AuthData) {
			AuthData that = (AuthData) object;
			return Objects.equal(this.getAuthStatus(), that.getAuthStatus()) &&
					Objects.equal(this.getUserId(), that.getUserId()) &&
					Objects.equal(this.getAuthTocken(), that.getAuthTocken()) &&
					Objects.equal(this.getRefreshTocken(), that.getRefreshTocken());
		}
		return false;
	}

}
