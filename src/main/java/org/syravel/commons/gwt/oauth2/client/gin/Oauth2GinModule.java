/*
 * Gin module that binds SocialAuthenticator as a singleton, so every injection point in one
 * injector shares a single authenticator and its loaded configurations.
 */
package org.syravel.commons.gwt.oauth2.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;
import com.google.inject.Singleton;

import org.syravel.commons.gwt.oauth2.client.widget.SocialAuthenticator;

/**
 * The Class Oauth2GinModule.
 */
public class Oauth2GinModule extends AbstractGinModule {

	/* (non-Javadoc)
	 * @see com.google.gwt.inject.client.AbstractGinModule#configure()
	 */
	@Override
	protected void configure() {
		bind(SocialAuthenticator.class).in(Singleton.class);
	}
}
