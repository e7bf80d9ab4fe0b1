/*
 * Serializable holder pairing a social network and its authentication token with the user's id on
 * that network and a local numeric user id; plain setters fill the fields and the getters return
 * them unchanged.
 */
package org.syravel.commons.gwt.oauth2.client.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public class UserInfoModel implements Serializable {

	private static final long serialVersionUID = -7871531457615587158L;

	private SocialNetwork network;

	private String authenticationToken;

	private String userId;

	private Long localUserId;

	@Nonnull
	public SocialNetwork getNetwork() {
		return network;
	}

	@Nonnull
	public String getAuthenticationToken() {
		return authenticationToken;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Long getLocalUserId() {
		return localUserId;
	}

	public void setLocalUserId(Long localUserId) {
		this.localUserId = localUserId;
	}

	public void setNetwork(SocialNetwork network) {
		this.network = network;
	}

	public void setAuthenticationToken(String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}
}
