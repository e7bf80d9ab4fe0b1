/*
 * Server side of the session RPC: it adapts GWT-facing calls onto the flexess authentication
 * provider and authorization manager and turns their exceptions into status enums or client
 * exceptions. Authentication wraps the client's data in an IAuthenticationData view. On success,
 * initUserContext binds the user to the current context, then requires enrollment and the
 * application/login permission, and clears the context again if either is missing. The check
 * methods rely on that context. The three collaborators arrive through required setters and must
 * be set before any call.
 */
package org.syravel.commons.gwt.flexess.server.service;

import java.security.AccessControlException;

import javax.annotation.Nonnull;

import org.syravel.commons.base.manager.api.obj.IDomain;
import org.syravel.commons.gwt.client.service.AccessDenidedException;
import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.flexess.client.service.FlexessService;
import org.syravel.commons.gwt.flexess.client.service.flexess.IGwtAuthenticationData;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.server.service.DomainAdapter;
import org.syravel.commons.gwt.shared.model.DomainNewModel;
import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.UamClientException;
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
import org.springframework.beans.factory.annotation.Required;

public class FlexessServiceImpl implements FlexessService {

	/**
	 * Uses the runtime class, so a subclass logs under its own name.
	 */
	private final Logger logger = LoggerFactory.getLogger(getClass());

	private IAuthenticationProvider authenticationProvider;
	private IAuthorizationManager authorizationManager;
	private DomainAdapter adapter;

	@Override
	public void logOut() {
		UserContextManager.clearContext();
	}

	@Override
	public void check(@Nonnull final DomainNewModel object, @Nonnull final String operation) throws NoUserException, AccessDenidedException {
		try {
			// Converts the client model back to its server IDomain so the authorization manager
			// judges the domain object itself. UamClientException becomes NoUserException and
			// AccessControlException becomes AccessDenidedException, while any other exception
			// propagates unchanged.
			final IDomain obj = adapter.reverseMap(object);
			authorizationManager.check(obj, operation);
		} catch (final UamClientException e) {
			throw new NoUserException(e);
		} catch (final AccessControlException e) {
			throw new AccessDenidedException(e);
		}

	}

	@Override
	public void check(@Nonnull final String object, @Nonnull final String operation) throws NoUserException, AccessDenidedException {
		try {
			authorizationManager.check(object, operation);
		} catch (final UamClientException e) {
			throw new NoUserException(e);
		} catch (final AccessControlException e) {
			throw new AccessDenidedException(e);
		}

	}

	@Override
	@Nonnull
	public AuthData authenticate(@Nonnull final IGwtAuthenticationData<?> data) {
		try {
			// Exposes the client data under the core API; both getters read through to data on
			// each call, and the authenticate object is cast unchecked to whatever type the caller
			// asks for, so a mismatch fails where the caller uses it.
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
			// A null user counts as bad credentials, the same as an AuthenticationException; an
			// UnsupportedAuthenticationMethodException maps to Reset instead.
			return user != null ? initUserContext(user.getUid()) : new AuthData(AuthStatus.BadCredentials);
		} catch (final AuthenticationException e) {
			return new AuthData(AuthStatus.BadCredentials);
		} catch (final UnsupportedAuthenticationMethodException e) {
			return new AuthData(AuthStatus.Reset);
		}
	}

	/**
	 * Sets up the context for userId and then decides the status: not enrolled gives NotEnroled,
	 * enrolled but refused application/login gives NotAuthorized, otherwise Authenticated. Each
	 * refusal clears the context so a rejected user is not left bound to it, and the user id is
	 * returned in all three outcomes.
	 */
	@Nonnull
	public AuthData initUserContext(@Nonnull final String userId) {
		authorizationManager.initUserContext(userId);
		if (authorizationManager.isEnrolled()) {
			try {
				// Only AccessControlException is caught here; any other exception from this check
				// leaves the context initialised and propagates to the caller.
				authorizationManager.check("application", "login");
			} catch (final AccessControlException e) {
				UserContextManager.clearContext();
				return new AuthData(AuthStatus.NotAuthorized, userId);
			}
			logger.debug("Init user context for user: {}. User has some roles.", userId);
			return new AuthData(AuthStatus.Authenticated, userId);
		} else {
			logger.warn("Init user context for user: {}. User HAS NOT ANY roles.", userId);
			UserContextManager.clearContext();
			return new AuthData(AuthStatus.NotEnroled, userId);
		}
	}

	@Override
	public boolean isResetEnable() {
		return authenticationProvider.isResetEnable();
	}

	@Override
	@Nonnull
	public ResetStatus reset(@Nonnull final String email) {
		try {
			// ResetAuthenticationException maps to NotFound and
			// UnsupportedAuthenticationMethodException to Disable; any other exception propagates.
			authenticationProvider.reset(new EmailResetAuthenticationData(email));
			return ResetStatus.Done;
		} catch (final ResetAuthenticationException e) {
			return ResetStatus.NotFound;
		} catch (final UnsupportedAuthenticationMethodException e1) {
			return ResetStatus.Disable;
		}
	}

	@Override
	public boolean isSignUpEnable() {
		return authenticationProvider.isSignUpEnable();
	}

	@Override
	@Nonnull
	public SignUpStatus signUp(@Nonnull final String email) {
		try {
			// UnsupportedAuthenticationMethodException maps to Disable and SignUpException to
			// Exist; any other exception propagates to the caller.
			authenticationProvider.signUp(new EmailSignUpData(email));
			return SignUpStatus.Done;
		} catch (final UnsupportedAuthenticationMethodException e) {
			return SignUpStatus.Disable;
		} catch (final SignUpException e) {
			return SignUpStatus.Exist;
		}
	}

	/**
	 * Marks the property as mandatory for Spring's required-property check; the two setters below
	 * are marked the same way.
	 */
	@Required
	public void setAuthenticationProvider(final IAuthenticationProvider authenticationProvider) {
		this.authenticationProvider = authenticationProvider;
	}

	@Required
	public void setAuthorizationManager(final IAuthorizationManager authorizationManager) {
		this.authorizationManager = authorizationManager;
	}

	@Required
	public void setAdapter(final DomainAdapter adapter) {
		this.adapter = adapter;
	}
}
