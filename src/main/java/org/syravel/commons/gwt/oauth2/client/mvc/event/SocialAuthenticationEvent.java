/*
 * Carries a social network and its token over a GWT event bus, handing itself to handlers
 * registered under TYPE through onAuthentication.
 */
package org.syravel.commons.gwt.oauth2.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public class SocialAuthenticationEvent extends Event<SocialAuthenticationHandler> {

	/**
	 * Single shared key: handlers register under it, and getAssociatedType returns it so the bus
	 * routes these events to them.
	 */
	public static final Event.Type<SocialAuthenticationHandler> TYPE = new Event.Type<>();

	@Nonnull
	private final SocialNetwork network;
	@Nonnull
	private final String token;

	public SocialAuthenticationEvent(@Nonnull final SocialNetwork aNetwork, @Nonnull final String aToken) {
		network = aNetwork;
		token = aToken;
	}

	@Override
	public Event.Type<SocialAuthenticationHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final SocialAuthenticationHandler aHandler) {
		// Called by the bus once per registered handler.
		aHandler.onAuthentication(this);
	}

	@Nonnull
	public SocialNetwork getNetwork() {
		return network;
	}

	@Nonnull
	public String getToken() {
		return token;
	}
}
