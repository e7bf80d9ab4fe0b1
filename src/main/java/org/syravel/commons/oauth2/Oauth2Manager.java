/*
 * Performs server-side OAuth2 work for each network using a map of per-network settings. A lookup
 * fetches the network's configuration, builds the provider URL from the token, and runs an HTTP
 * GET whose response handler yields a UserInfo. The token and network are then stamped onto that
 * UserInfo. Finding a local user adds a locator step after this. Associating adds the provider id
 * to the user from the current request context and saves that user. The configurations map and
 * HTTP client must be set before any call; a network absent from the map makes lookups throw,
 * while getServiceConfiguration returns null.
 */
package org.syravel.commons.oauth2;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.ISocialNetworkLogin;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.shared.service.NoUserException;
import org.syravel.flexess.client.context.IUserContext;
import org.syravel.flexess.client.context.UserContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;

public class Oauth2Manager implements IOauth2Manager {

	private static final Logger LOGGER = LoggerFactory.getLogger(Oauth2Manager.class);
	/**
	 * Keyed by server network; each entry needs a URI builder, a response handler and a locator
	 * for findLocalUser to complete.
	 */
	private Map<UserNetwork, ServiceConfiguration> configurations;
	private HttpClient client;

	@Autowired
	private IUserManager userManager;

	@Override
	public IUser findLocalUser(@Nonnull final UserNetwork network, @Nonnull final String authenticationToken) {
		final ServiceConfiguration configuration = configurations.get(network);
		if (configuration != null) {
			// Calls the provider over HTTP before the local lookup. A token the provider refuses (an
			// error status) gives null, as no user is found; other provider failures are thrown.
			final UserInfo userInfo;
			try {
				userInfo = getUserInfo(network, authenticationToken);
			} catch (final RuntimeException e) {
				// getUserInfo wraps IOException in RuntimeException, so the HTTP status error is
				// one cause level down.
				if (e.getCause() instanceof HttpResponseException) {
					LOGGER.debug("Token refused by {}: {}", network, e.getCause().getLocalizedMessage());
					return null;
				}
				throw e;
			}
			return configuration.getUserLocator().locateLocalUser(userInfo);
		} else {
			// Unlike a refused token, a network missing from the map throws rather than returning
			// null.
			throw new RuntimeException();
		}
	}

	@Override
	public UserInfo getUserInfo(@Nonnull final UserNetwork network, @Nonnull final String authenticationToken) {
		final ServiceConfiguration configuration = configurations.get(network);
		if (configuration != null) {
			try {
				final HttpGet httpget = new HttpGet(configuration.getUriBuilder().getAuthUri(authenticationToken));
				// The handler maps the reply; HTTP status errors and parse failures arrive as
				// IOException and are wrapped below.
				final UserInfo result = client.execute(httpget, configuration.getResponseHandler());
				// Token and network are set here, so response handlers only need to fill the user
				// id.
				result.setAuthenticationToken(authenticationToken);
				result.setNetwork(network);
				return result;
			} catch (final IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	public void associateWithCurrentUser(@Nonnull final UserNetwork network, @Nonnull final String authenticationToken) throws NoUserException {
		// The current user is resolved first, so a missing user fails before any provider call is
		// made.
		final IUser user = getCurentUser();
		final UserInfo userInfo = getUserInfo(network, authenticationToken);
		// Adds to the collection returned by getOauthIds; there is no check here for an existing
		// entry for this network, so a repeated call adds another entry.
		user.getOauthIds().add(new ISocialNetworkLogin() {

			@Override
			public UserNetwork getUserNetwork() {
				return network;
			}

			@Override
			public String getOauthId() {
				return userInfo.getUserId();
			}
		});

		try {
			userManager.saveUser(user);
		} catch (final UserUpdateException e) {
			LOGGER.error("Can't update user: {}", e.getLocalizedMessage(), e);
			// Save failures are logged and rethrown unchecked, so the caller sees a failed request
			// rather than NoUserException.
			throw new IllegalStateException(e);
		}
	}

	@Nonnull
	private IUser getCurentUser() throws NoUserException {
		try {
			// The context user id is a decimal string; a non-numeric value is treated as an
			// anonymous user. Without a context there is no user either.
			final IUserContext context = UserContextManager.getContext();
			final String userId = context == null ? null : context.getUserId();
			if (userId == null) {
				throw new NoUserException("No user in context on server side");
			}
			// For example, a context id "42" loads user 42, while "guest" raises
			// NumberFormatException, which is caught below.
			final IUser user = userManager.getUser(Long.parseLong(userId));
			if (user == null) {
				throw new NoUserException("Incorrect id in context");
			}

			return user;
		} catch (final NumberFormatException e) {
			throw new NoUserException("Annonymous user");
		}
	}

	@Override
	public OauthConfiguration getServiceConfiguration(@Nonnull final UserNetwork network) {
		final ServiceConfiguration serviceConfiguration = configurations.get(network);
		// Null marks an unconfigured network; the REST configurations list filters these out.
		return serviceConfiguration == null ? null : serviceConfiguration.getOauthConfiguration();
	}

	@Required
	public void setConfigurations(final Map<UserNetwork, ServiceConfiguration> configurations) {
		this.configurations = configurations;
	}

	@Required
	public void setClient(final HttpClient client) {
		this.client = client;
	}
}
