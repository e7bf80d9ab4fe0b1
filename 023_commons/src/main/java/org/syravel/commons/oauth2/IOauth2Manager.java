package org.syravel.commons.oauth2;

import javax.annotation.Nonnull;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;

/**
 * Server-side access to per-network OAuth settings and to user lookup by access token.
 */
public interface IOauth2Manager {

    /**
     * Returns null when the network is not configured.
     */
    OauthConfiguration getServiceConfiguration( @Nonnull UserNetwork network );

    IUser findLocalUser( @Nonnull UserNetwork network, @Nonnull String authenticationToken );

    UserInfo getUserInfo( @Nonnull UserNetwork network, @Nonnull String authenticationToken );

    void associateWithCurrentUser( @Nonnull UserNetwork network, @Nonnull String authenticationToken ) throws NoUserException;
}
