/*
 * Asynchronous GWT client view of IOauth2Service: each method mirrors a synchronous one but
 * returns nothing and hands its result to the trailing callback.
 */
package org.syravel.commons.gwt.oauth2.shared.service.oauth2;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public interface IOauth2ServiceAsync {

	void getServiceConfiguration(SocialNetwork network, AsyncCallback<OauthConfiguration> callback);

	void getServiceConfigurations(AsyncCallback<List<OauthConfiguration>> callback);

	/**
	 * Success carries no value; a NoUserException thrown on the server reaches the callback's
	 * onFailure.
	 */
	void associateWithCurrentUser(SocialNetwork socialNetwork, String authenticationToken, AsyncCallback<Void> callback);

}
