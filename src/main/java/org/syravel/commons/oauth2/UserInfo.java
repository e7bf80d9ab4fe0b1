/*
 * Carries what a provider lookup learned about a user: the network, the token used, the
 * provider-side user id and an optional local user id. It is mutable so response handlers can fill
 * in the user id and the manager can stamp the network and token afterwards.
 */
package org.syravel.commons.oauth2;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.base.domain.UserNetwork;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = -7871531457615587158L;
	private UserNetwork network;
	private String authenticationToken;
	private String userId;
	private Long localUserId;

	public UserInfo(@Nonnull final UserNetwork network, @Nonnull final String authenticationToken) {
		this.network = network;
		this.authenticationToken = authenticationToken;
	}

	/**
	 * Leaves network and token null until their setters run; Oauth2Manager sets both right after
	 * the response handler returns.
	 */
	public UserInfo() {
		// Do nothing
	}

	@Nonnull
	public UserNetwork getNetwork() {
		return network;
	}

	@Nonnull
	public String getAuthenticationToken() {
		return authenticationToken;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(final String id) {
		this.userId = id;
	}

	public Long getLocalUserId() {
		return localUserId;
	}

	public void setLocalUserId(final Long localUserId) {
		this.localUserId = localUserId;
	}

	public void setNetwork(final UserNetwork network) {
		this.network = network;
	}

	public void setAuthenticationToken(final String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}
}
