/*
 * REST endpoints for login, logout, token refresh, password reset and sign-up. A login goes to the
 * authentication provider, then through initUserContext. That method binds the authorization
 * context for the user id, checks that the user is enrolled and may log in, and only then issues
 * an auth token and a refresh token. A refresh reuses initUserContext once the refresh token is
 * accepted. The per-user context held by UserContextManager is cleared on logout and on every
 * failed outcome of initUserContext. Results come back as status enums rather than exceptions.
 */
package org.syravel.commons.flexess.service;

import java.security.AccessControlException;

import javax.annotation.Nonnull;

import org.syravel.commons.flexess.token.TokenManager;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService;
import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;
import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.auth.IAuthenticationProvider;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.IUser;
import org.syravel.flexess.umi.api.ResetAuthenticationException;
import org.syravel.flexess.umi.api.SignUpException;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FlexessServiceImpl implements FlexessService {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IAuthenticationProvider authenticationProvider;

	@Autowired
	private IAuthorizationManager authorizationManager;

	@Autowired
	private TokenManager tokenManager;

	@RequestMapping(value = "/flexess/logOut", method = RequestMethod.POST)//$NON-NLS-1$
	public void logOut() {
		UserContextManager.clearContext();
	}

	@RequestMapping(value = "/flexess/authenticate", method = RequestMethod.POST)//$NON-NLS-1$
	public AuthData authenticate(@RequestBody final GwtAuthenticationData data) {
		try {
			// Adapts the GWT request to the provider's IAuthenticationData. getAuthenticateObject
			// casts without a check, so a wrong type only fails where the caller uses the value.
			final IAuthenticationData aData = new IAuthenticationData() {

				@Override
				public String getUserName() {
					return data.getUserName();
				}

				@SuppressWarnings("unchecked")
				@Override
				public <A> A getAuthenticateObject() {
					return (A) data.getAuthenticateObject();
				}

			};
			final IUser user = authenticationProvider.authenticate(aData);
			// A null user is treated like an AuthenticationException and gives BadCredentials.
			return user != null ? initUserContext(user.getUid()) : new AuthData(AuthStatus.BadCredentials);
		} catch (final AuthenticationException e) {
			return new AuthData(AuthStatus.BadCredentials);
		} catch (final UnsupportedAuthenticationMethodException e) {
			// A provider that rejects the authentication method makes the client go to the Reset
			// status.
			return new AuthData(AuthStatus.Reset);
		}
	}

	@Nonnull
	public AuthData initUserContext(@Nonnull final String userId) {
		// This must run first, because isEnrolled and check below read the context set up here for
		// this user id.
		authorizationManager.initUserContext(userId);
		if (authorizationManager.isEnrolled()) {
			try {
				// check throws AccessControlException when the user lacks the "login" action on
				// "application". The context is then cleared so the refused user is not left
				// bound.
				authorizationManager.check("application", "login"); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (final AccessControlException e) {
				UserContextManager.clearContext();
				return new AuthData(AuthStatus.NotAuthorized, userId, null, null);
			}
			logger.debug("Init user context for user: {}. User has some roles.", userId);
			// Tokens are issued only on this path, for users who are both enrolled and authorized
			// to log in.
			String authToken = tokenManager.generateAuthToken(userId);
			String refreshToken = tokenManager.generateRefreshToken(userId);
			return new AuthData(AuthStatus.Authenticated, userId, authToken, refreshToken);
		}
		logger.warn("Init user context for user: {}. User HAS NOT ANY roles.", userId);
		// A user who is not enrolled (has no roles) gets no tokens, and the context set above is
		// discarded.
		UserContextManager.clearContext();
		return new AuthData(AuthStatus.NotEnroled, userId, null, null);
	}

	@RequestMapping(value = "/flexess/isResetEnable", method = RequestMethod.GET)//$NON-NLS-1$
	public Boolean isResetEnable() {
		return authenticationProvider.isResetEnable();
	}

	@RequestMapping(value = "/flexess/reset", method = RequestMethod.POST)//$NON-NLS-1$
	public ResetStatus reset(@RequestBody final String email) {
		try {
			// A ResetAuthenticationException maps to NotFound, and an unsupported method maps to
			// Disable.
			authenticationProvider.reset(new EmailResetAuthenticationData(email));
			return ResetStatus.Done;
		} catch (final ResetAuthenticationException e) {
			return ResetStatus.NotFound;
		} catch (final UnsupportedAuthenticationMethodException e) {
			return ResetStatus.Disable;
		}
	}

	@RequestMapping(value = "/flexess/isSignUpEnable", method = RequestMethod.GET)//$NON-NLS-1$
	public Boolean isSignUpEnable() {
		return authenticationProvider.isSignUpEnable();
	}

	@RequestMapping(value = "/flexess/signUp", method = RequestMethod.POST)//$NON-NLS-1$
	public SignUpStatus signUp(@RequestBody final String email) {
		try {
			// An unsupported method maps to Disable, and a SignUpException maps to Exist.
			authenticationProvider.signUp(new EmailSignUpData(email));
			return SignUpStatus.Done;
		} catch (final UnsupportedAuthenticationMethodException e) {
			return SignUpStatus.Disable;
		} catch (final SignUpException e) {
			return SignUpStatus.Exist;
		}
	}

	@PostMapping("/flexess/refreshAuthenticatedToken")
	public AuthData refreshAuthenticatedToken(@RequestBody String refreshToken) {
		// A valid refresh token yields the user id, which goes through the full initUserContext,
		// so enrollment and login permission are checked again and a new token pair is issued. An
		// invalid token gives BadCredentials.
		return tokenManager.checkRefreshToken(refreshToken)
			.map(this::initUserContext)
			.orElse(new AuthData(AuthStatus.BadCredentials));
	}

}
