package org.syravel.commons.oauth2;

import javax.annotation.Nonnull;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.shared.service.NoUserException;

/**
 * Resolves per-network OAuth2 settings and links external accounts to local users.
 */
public interface IOauth2Manager {

	/**
	 * @param network
	 * @return configuration for specified network
	 */
	OauthConfiguration getServiceConfiguration(@Nonnull UserNetwork network);

	/**
	 * @param network
	 * @param authenticationToken
	 * @return user or null is no user found
	 */
	IUser findLocalUser(@Nonnull UserNetwork network, @Nonnull String authenticationToken);

	/**
	 * Return user information from social network
	 *
	 * @param network
	 * @param authenticationToken
	 * @return user info or throws runtime Exception
	 */
	UserInfo getUserInfo(@Nonnull UserNetwork network, @Nonnull String authenticationToken);

	/**
	 * Associated specified social network with current logined user
	 *
	 * @param network
	 * @param authenticationToken
	 * @throws NoUserException
	 */
	void associateWithCurrentUser(@Nonnull UserNetwork network, @Nonnull String authenticationToken) throws NoUserException;
}
