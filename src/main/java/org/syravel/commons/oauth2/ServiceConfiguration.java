/*
 * Bundles everything one network needs. That is the client-facing OauthConfiguration, the builder
 * that turns a token into the provider URL, the response handler that turns the provider reply
 * into a UserInfo, and the locator that matches it to a local user. Instances are filled through
 * setters, with only the locator marked required, and Oauth2Manager holds one per network.
 */
package org.syravel.commons.oauth2;

import java.io.Serializable;

import org.apache.http.client.ResponseHandler;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.springframework.beans.factory.annotation.Required;

public class ServiceConfiguration implements Serializable {

	private static final long serialVersionUID = 6767892369538910108L;
	/**
	 * The wildcard lets a handler return any UserInfo subtype, so GeneralResponseHandler and
	 * similar handlers fit.
	 */
	private ResponseHandler<? extends UserInfo> responseHandler;
	private OauthConfiguration oauthConfiguration;
	private IUriBuilder uriBuilder;
	private IUserLocator userLocator;

	public ServiceConfiguration() {
		// Do nothing
	}

	public ResponseHandler<? extends UserInfo> getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(final ResponseHandler<? extends UserInfo> responseHandler) {
		this.responseHandler = responseHandler;
	}

	public OauthConfiguration getOauthConfiguration() {
		return oauthConfiguration;
	}

	public void setOauthConfiguration(final OauthConfiguration oauthConfiguration) {
		this.oauthConfiguration = oauthConfiguration;
	}

	public IUriBuilder getUriBuilder() {
		return uriBuilder;
	}

	public void setUriBuilder(final IUriBuilder uriBuilder) {
		this.uriBuilder = uriBuilder;
	}

	public IUserLocator getUserLocator() {
		return userLocator;
	}

	@Required
	public void setUserLocator(final IUserLocator userLocator) {
		this.userLocator = userLocator;
	}
}
