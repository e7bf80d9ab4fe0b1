package org.syravel.commons.gwt.oauth2.shared.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Base user info
 *
 */
public class UserInfoModel implements Serializable {

	/**
	 * Fixed so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = -7871531457615587158L;

	/** Network */
	private SocialNetwork network;

	/** User authentication token */
	private String authenticationToken;

	/** User ID in network */
	private String userId;

	/** Local user id */
	private Long localUserId;

	/**
	 * Get network
	 *
	 * @return network
	 */
	@Nonnull
	public SocialNetwork getNetwork() {
		// Set the network before reading it; the field has no default and is null until then.
		return network;
	}

	/**
	 * Get auth token
	 *
	 * @return auth token
	 */
	@Nonnull
	public String getAuthenticationToken() {
		// Set the token before reading it; the field is null until then.
		return authenticationToken;
	}

	/**
	 * The userId
	 *
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Set user id
	 *
	 * @param userId
	 */
	public void setUserId(final String userId) {
		this.userId = userId;
	}

	/**
	 * The localUserId
	 *
	 * @return the localUserId
	 */
	public Long getLocalUserId() {
		// Boxed, so this is null until a local id is set.
		return localUserId;
	}

	/**
	 * Set local user id
	 *
	 * @param localUserId
	 */
	public void setLocalUserId(Long localUserId) {
		this.localUserId = localUserId;
	}

	/**
	 * Set network
	 *
	 * @param network
	 */
	public void setNetwork(SocialNetwork network) {
		this.network = network;
	}

	/**
	 * Set auth token
	 *
	 * @param authenticationToken
	 */
	public void setAuthenticationToken(String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}
}
