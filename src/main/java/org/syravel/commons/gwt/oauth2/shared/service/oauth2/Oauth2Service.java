/*
 * Declares a service under the /oauth2 path that returns the OAuth configuration for one network
 * or the whole list, and links a network token to the current user.
 */
package org.syravel.commons.gwt.oauth2.shared.service.oauth2;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;
import org.syravel.commons.gwt.shared.service.ClientService;
import org.syravel.commons.gwt.shared.service.NoUserException;

public interface Oauth2Service extends ClientService {

	String SRV_PATH = "/oauth2";

	String M_R_CONF_NET = "/byNetwork"; //$NON-NLS-1$
	String M_R_CONFS = "/configurations"; //$NON-NLS-1$

	/**
	 * The {net} segment is a template placeholder inside this path.
	 */
	String M_SET_USER = "/associateWithCurrentUser/{net}"; //$NON-NLS-1$

	OauthConfiguration getServiceConfiguration(@Nonnull SocialNetwork network);

	List<OauthConfiguration> getServiceConfigurations();

	/**
	 * Callers must handle NoUserException, which this method declares.
	 */
	void associateWithCurrentUser(@Nonnull SocialNetwork network, @Nonnull String token) throws NoUserException;
}
