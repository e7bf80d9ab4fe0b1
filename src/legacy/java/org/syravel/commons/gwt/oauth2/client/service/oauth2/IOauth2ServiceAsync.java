/*
 * Declares the GWT RPC asynchronous calls for OAuth configuration lookup and account linking; each
 * method returns immediately and reports its outcome through its AsyncCallback.
 */
package org.syravel.commons.gwt.oauth2.client.service.oauth2;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public interface IOauth2ServiceAsync {

	public void getServiceConfiguration(SocialNetwork network, AsyncCallback<OauthConfiguration> callback);

	public void getServiceConfigurations(AsyncCallback<List<OauthConfiguration>> callback);

	/**
	 * Success delivers a null Void, so only completion or failure carries information.
	 */
	public void associateWithCurrentUser(SocialNetwork network, String authenticationToken, AsyncCallback<Void> callback);

}
