/*
 * GWT RPC contract for fetching OAuth 2 settings, for one social network or for all of them, and
 * for linking a network's authentication token to the current user.
 */
package org.syravel.commons.gwt.oauth2.shared.service.oauth2;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;
import org.syravel.commons.gwt.shared.service.NoUserException;

/**
 * GWT resolves this path against the module base URL, so the server-side servlet must be mapped to
 * the same path.
 */
@RemoteServiceRelativePath("oauth2Service.gwt")
public interface IOauth2Service extends RemoteService {

	public static final String ID = "OAuth2Service_SERVICE"; //$NON-NLS-1$

	OauthConfiguration getServiceConfiguration(@Nonnull final SocialNetwork network);

	List<OauthConfiguration> getServiceConfigurations();

	void associateWithCurrentUser(@Nonnull final SocialNetwork socialNetwork, @Nonnull final String authenticationToken) throws NoUserException;

}
