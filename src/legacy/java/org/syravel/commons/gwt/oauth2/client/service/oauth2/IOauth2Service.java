/*
 * Declares the GWT remote calls a client uses to read OAuth2 configurations per social network and
 * to link an authentication token to the current user.
 */
package org.syravel.commons.gwt.oauth2.client.service.oauth2;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

/**
 * GWT resolves this relative path against the module base URL to reach the server endpoint.
 */
@RemoteServiceRelativePath ( "oauth2Service.gwt" )
public interface IOauth2Service extends RemoteService {

    String ID = "OAuth2Service_SERVICE";

    OauthConfiguration getServiceConfiguration( @Nonnull SocialNetwork network );

    List<OauthConfiguration> getServiceConfigurations();

    // Declares the checked NoUserException, which callers must handle.
    void associateWithCurrentUser( @Nonnull SocialNetwork network, @Nonnull String authenticationToken ) throws NoUserException;
}
