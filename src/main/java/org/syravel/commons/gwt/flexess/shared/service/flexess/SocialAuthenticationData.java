/*
 * Wraps a social network and its authentication token as authentication data: the two-argument
 * constructor builds a SocialAuthenticationObject that getAuthenticateObject returns, while
 * getUserName returns null.
 */
package org.syravel.commons.gwt.flexess.shared.service.flexess;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public class SocialAuthenticationData extends GwtAuthenticationData {

	private SocialAuthenticationObject authenticateObject;

	/**
	 * Leaves authenticateObject null, and no setter here fills it.
	 */
	public SocialAuthenticationData() {
	}

	public SocialAuthenticationData(@Nonnull SocialNetwork network, @Nonnull String authenticationToken) {
		super();
		this.authenticateObject = new SocialAuthenticationObject(network, authenticationToken);
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public SocialAuthenticationObject getAuthenticateObject() {
		return authenticateObject;
	}

}
