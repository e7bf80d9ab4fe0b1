package org.syravel.commons.base.domain;

/**
 * Social networks a user can log in with. The names equal the GWT SocialNetwork constants, as
 * the mappers convert between them by name; SocialNetworkLogin stores the name.
 */
public enum UserNetwork {
	/**
	 * Logins store these names, so renaming a constant stops saved logins from matching it.
	 */
	google, facebook, standalone, instagram, foursquare, dailymotion, live, paypal, twitter
}
