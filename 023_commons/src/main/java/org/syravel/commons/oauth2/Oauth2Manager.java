package org.syravel.commons.oauth2;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.ISocialNetworkLogin;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;
import org.syravel.flexess.client.context.UserContextManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;

/**
 * Per-network settings come from the injected configurations map; networks missing from it are
 * unsupported.
 */
public class Oauth2Manager implements IOauth2Manager {

	private Map<UserNetwork, ServiceConfiguration> configurations;

	private HttpClient client;

	@Autowired
	private IUserManager userManager;

	@Override
	public IUser findLocalUser( @Nonnull final UserNetwork network, @Nonnull final String authenticationToken ) {
		final ServiceConfiguration configuration = configurations.get( network );
		if ( configuration != null ) {
			// Makes an HTTP call to the network to resolve the token before locating the local
			// user.
			return configuration.getUserLocator().locateLocalUser( getUserInfo( network, authenticationToken ) );
		}
		// Unconfigured networks fail with an unchecked exception here, unlike
		// getServiceConfiguration which returns null.
		throw new RuntimeException();
	}

	@Override
	public UserInfo getUserInfo( @Nonnull final UserNetwork network, @Nonnull final String authenticationToken ) {
		final ServiceConfiguration configuration = configurations.get( network );
		if ( configuration != null ) {
			try {
				// The token is built into the request URI by the network's builder, and the
				// handler turns the response into a UserInfo.
				final HttpGet httpget = new HttpGet( configuration.getUriBuilder().getAuthUri( authenticationToken ) );
				final UserInfo result = client.execute( httpget, configuration.getResponseHandler() );
				// The token and network are set on the result so later steps keep the login
				// context.
				result.setAuthenticationToken( authenticationToken );
				result.setNetwork( network );
				return result;
			} catch ( final IOException e ) {
				throw new RuntimeException( e );
			}
		}
		throw new RuntimeException();
	}

	@Override
	public void associateWithCurrentUser( @Nonnull final UserNetwork network, @Nonnull final String authenticationToken ) throws NoUserException {
		// Resolves the current user before the remote call, so a missing user fails without
		// contacting the network.
		final IUser user = getCurentUser();
		final UserInfo userInfo = getUserInfo( network, authenticationToken );
		user.getOauthIds().add( new ISocialNetworkLogin() {

			@Override
			public UserNetwork getUserNetwork() {
				return network;
			}

			@Override
			public String getOauthId() {
				return userInfo.getUserId();
			}
		} );
		try {
			// A save failure is only printed; the caller still sees success.
			userManager.saveUser( user );
		} catch ( final UserUpdateException e ) {
			e.printStackTrace();
		}
	}

	@Nonnull
	private IUser getCurentUser() throws NoUserException {
		try {
			final String userId = UserContextManager.getContext().getUserId();
			if ( userId == null ) {
				throw new NoUserException( "No user in context on server side" );
			}
			// The context id must be a decimal long; anything else is reported as an anonymous
			// user.
			final IUser user = userManager.getUser( Long.parseLong( userId ) );
			if ( user == null ) {
				throw new NoUserException( "Incorrect id in context" );
			}
			return user;
		} catch ( final NumberFormatException e ) {
			throw new NoUserException( "Annonymous user" );
		}
	}

	@Override
	public OauthConfiguration getServiceConfiguration( @Nonnull final UserNetwork network ) {
		final ServiceConfiguration serviceConfiguration = configurations.get( network );
		return serviceConfiguration == null ? null : serviceConfiguration.getOauthConfiguration();
	}

	@Required
	public void setConfigurations( final Map<UserNetwork, ServiceConfiguration> configurations ) {
		this.configurations = configurations;
	}

	@Required
	public void setClient( final HttpClient client ) {
		this.client = client;
	}
}
