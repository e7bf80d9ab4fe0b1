/*
 * Authenticates with a social-network token. It accepts only data whose authentication object is a
 * SocialAuthenticationObject, maps that object's network to a UserNetwork with Orika, and asks the
 * OAuth2 manager for the local user tied to that network and token.
 */
package org.syravel.commons.flexess.umi;

import ma.glasnost.orika.MapperFacade;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.flexess.shared.service.flexess.SocialAuthenticationObject;
import org.syravel.commons.oauth2.IOauth2Manager;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;

public class Oauth2UserLocator implements IUserLocator {

	private IOauth2Manager oauth2Manager;

	@Autowired
	private MapperFacade mapper;

	@Override
	public boolean canProcess(final IAuthenticationData data) {
		// instanceof is false for a null object, so data that carries no authentication object is
		// never accepted.
		return data.getAuthenticateObject() instanceof SocialAuthenticationObject;
	}

	@Override
	public IUser process(final IAuthenticationData data) throws UnsupportedAuthenticationMethodException {
		final SocialAuthenticationObject authObject = (SocialAuthenticationObject) data.getAuthenticateObject();
		final String token = authObject.getAuthenticationToken();
		// A null or empty token is rejected before the network is mapped.
		if (token != null && !token.isEmpty()) {
			final UserNetwork network = mapper.map(authObject.getNetwork(), UserNetwork.class);
			// A network that maps to null cannot be passed to the OAuth2 manager, so the call
			// stops here.
			if (network == null) {
				throw new UnsupportedAuthenticationMethodException("Can't authenticate with null network"); //$NON-NLS-1$
			}
			// The manager's answer is returned as is, including null when it finds no local user.
			return oauth2Manager.findLocalUser(network, token);
		}
		throw new UnsupportedAuthenticationMethodException("Can't authenticate with empty token"); //$NON-NLS-1$
	}

	@Required
	public void setOauth2Manager(final IOauth2Manager oauth2Manager) {
		this.oauth2Manager = oauth2Manager;
	}

}
