package org.syravel.commons.oauth2;

import java.io.Serializable;

import org.apache.http.client.ResponseHandler;
import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;
import org.springframework.beans.factory.annotation.Required;

/**
 * Per-network wiring: the handler parses the profile response, the builder makes the request URI,
 * and the locator maps the profile to a local user.
 */
public class ServiceConfiguration implements Serializable {

	private static final long serialVersionUID = 6767892369538910108L;

	private ResponseHandler<? extends UserInfo> responseHandler;

	private OauthConfiguration oauthConfiguration;

	private IUriBuilder uriBuilder;

	private IUserLocator userLocator;

	public ResponseHandler<? extends UserInfo> getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(ResponseHandler<? extends UserInfo> responseHandler) {
		this.responseHandler = responseHandler;
	}

	public OauthConfiguration getOauthConfiguration() {
		return oauthConfiguration;
	}

	public void setOauthConfiguration(OauthConfiguration oauthConfiguration) {
		this.oauthConfiguration = oauthConfiguration;
	}

	public IUriBuilder getUriBuilder() {
		return uriBuilder;
	}

	public void setUriBuilder(IUriBuilder uriBuilder) {
		this.uriBuilder = uriBuilder;
	}

	public IUserLocator getUserLocator() {
		return userLocator;
	}

	@Required
	public void setUserLocator(IUserLocator userLocator) {
		this.userLocator = userLocator;
	}

}
