package org.syravel.commons.gwt.oauth2.client.service;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;
import org.syravel.commons.gwt.oauth2.shared.service.oauth2.Oauth2Service;

/**
 * The Interface Oauth2RestService.
 */
public interface Oauth2RestService extends Oauth2Service, DirectRestService {

	/**
	 * Gets the service configurations.
	 *
	 * @return the service configurations
	 */
	@GET
	@Path("/rest/oauth2/configurations")
	List<OauthConfiguration> getServiceConfigurations();

	/**
	 * Gets the service configuration.
	 *
	 * @param network the network
	 * @return the service configuration
	 */
	@GET
	@Path("/rest/oauth2/byNetwork")
	OauthConfiguration getServiceConfiguration(@QueryParam("network") SocialNetwork network);

	/**
	 * Associate with current user.
	 *
	 * @param network the network
	 * @param authenticationToken the authentication token
	 */
	@POST
	@Path("/rest/oauth2/associateWithCurrentUser/{net}")
	void associateWithCurrentUser(@PathParam("net") SocialNetwork network, String authenticationToken);
}
