/*
 * Holds a social network and the token it issued as a serializable pair, filled either through the
 * two-argument constructor or through the no-argument constructor followed by both setters.
 */
package org.syravel.commons.gwt.flexess.shared.service.flexess;

import java.io.Serializable;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public class SocialAuthenticationObject implements Serializable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -6694224801933031333L;

	/** Authentication token */
	private String authenticationToken;

	/** Social network */
	private SocialNetwork network;

	/** @param authenticationToken - must be not <b>null</b>
	 * @param network - must be not <b>null</b>
	 */
	public SocialAuthenticationObject(@Nonnull final SocialNetwork network,
			@Nonnull final String authenticationToken) {
		this.authenticationToken = authenticationToken;
		this.network = network;
	}

	/**
	 * Both fields stay null until setNetwork and setAuthenticationToken are called.
	 */
	public SocialAuthenticationObject() {
	}

	public String getAuthenticationToken() {
		return this.authenticationToken;
	}

	public void setAuthenticationToken(@Nonnull final String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public SocialNetwork getNetwork() {
		return this.network;
	}

	public void setNetwork(@Nonnull final SocialNetwork network) {
		this.network = network;
	}

}
