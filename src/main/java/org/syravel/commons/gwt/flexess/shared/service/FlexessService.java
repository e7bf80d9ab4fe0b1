/*
 * Client contract for the sign-in flows: authenticate, token refresh, logout, password reset and
 * sign-up, with a path constant for each endpoint. authenticate and refreshAuthenticatedToken
 * answer with an AuthData carrying an AuthStatus. reset and signUp report their own status enums,
 * and the two isXxxEnable checks say whether those flows are switched on.
 */
package org.syravel.commons.gwt.flexess.shared.service;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;
import org.syravel.commons.gwt.shared.service.ClientService;

public interface FlexessService extends ClientService {

	/**
	 * Values of AuthData's status; a new AuthData starts at NotAuthorized.
	 */
	enum AuthStatus {
		Authenticated, NotEnroled, BadCredentials, NotAuthorized, Reset
	}

	enum SignUpStatus {
		Done, Disable, Exist
	}

	enum ResetStatus {
		Done, Disable, NotFound
	}

	String SRV_PATH = "/flexess"; //$NON-NLS-1$
	String M_AUTH = "/authenticate"; //$NON-NLS-1$
	String M_REFRESH = "/refreshAuthenticatedToken"; //$NON-NLS-1$
	String M_R_RESET = "/isResetEnable"; //$NON-NLS-1$
	String M_R_SIGNUP = "/isSignUpEnable"; //$NON-NLS-1$
	String M_U_LOGOUT = "/logOut"; //$NON-NLS-1$
	String M_U_RESET = "/reset"; //$NON-NLS-1$
	String M_U_SIGNUP = "/signUp"; //$NON-NLS-1$

	/**
	 * Takes the refresh token kept in an earlier AuthData and answers with an AuthData.
	 */
	@Nonnull
	AuthData refreshAuthenticatedToken(@Nonnull String refreshTocken);

	@Nonnull
	Boolean isResetEnable();

	@Nonnull
	ResetStatus reset(@Nonnull String email);

	@Nonnull
	Boolean isSignUpEnable();

	@Nonnull
	SignUpStatus signUp(@Nonnull String email);

	void logOut();

	@Nonnull
	AuthData authenticate(@Nonnull GwtAuthenticationData authenticationData);

}
