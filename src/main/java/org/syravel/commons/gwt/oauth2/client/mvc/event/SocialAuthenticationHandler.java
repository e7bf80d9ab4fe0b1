package org.syravel.commons.gwt.oauth2.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

import javax.annotation.Nonnull;

/**
 * The Interface SocialAuthenticationHandler.
 */
public interface SocialAuthenticationHandler extends EventHandler {

	/**
	 * On authentication.
	 *
	 * @param event the event
	 */
	void onAuthentication(@Nonnull SocialAuthenticationEvent event);
}
