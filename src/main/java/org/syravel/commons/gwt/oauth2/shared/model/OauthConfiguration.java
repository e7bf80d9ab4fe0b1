package org.syravel.commons.gwt.oauth2.shared.model;

import java.io.Serializable;

/**
 * What the client needs to start an OAuth2 login with one social network: the provider's
 * authorization URL, the client id and the scopes to ask for.
 */
public class OauthConfiguration implements Serializable {

	/**
	 * Fixed so that the serialized form stays compatible while the fields stay unchanged.
	 */
	private static final long serialVersionUID = -1166734262193516466L;

	private SocialNetwork network;

	private String authUrl;

	private String clientId;

	private String[] scopes;

	public SocialNetwork getNetwork() {
		return network;
	}

	public void setNetwork(final SocialNetwork network) {
		this.network = network;
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(final String authUrl) {
		this.authUrl = authUrl;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(final String clientId) {
		this.clientId = clientId;
	}

	/**
	 * The array is returned as stored, so a caller that changes it changes this configuration too.
	 */
	public String[] getScopes() {
		return scopes;
	}

	/**
	 * The given array is kept as is, not copied.
	 */
	public void setScopes(final String[] scopes) {
		this.scopes = scopes;
	}

}
