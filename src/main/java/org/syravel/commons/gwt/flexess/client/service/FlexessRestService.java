/*
 * Declares the browser-side REST contract for account and authentication actions under
 * /rest/flexess, binding each method inherited from FlexessService to an HTTP verb and path so
 * that RestyGWT can generate the client calls.
 */
package org.syravel.commons.gwt.flexess.client.service;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService;
import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;

public interface FlexessRestService extends FlexessService, DirectRestService {

	@GET
	@Path("/rest/flexess/isResetEnable")
	Boolean isResetEnable();

	@POST
	@Path("/rest/flexess/reset")
	ResetStatus reset(String email);

	@GET
	@Path("/rest/flexess/isSignUpEnable")
	Boolean isSignUpEnable();

	@POST
	@Path("/rest/flexess/signUp")
	SignUpStatus signUp(String email);

	@POST
	@Path("/rest/flexess/logOut")
	void logOut();

	@POST
	@Path("/rest/flexess/authenticate")
	AuthData authenticate(GwtAuthenticationData authenticationData);

	/**
	 * The previous token is sent as the plain request body, and a new AuthData comes back.
	 */
	@POST
	@Path("/rest/flexess/refreshAuthenticatedToken")
	AuthData refreshAuthenticatedToken(String oldToken);

}
