/*
 * Enumerates the supported social networks, each holding a fixed display label returned by
 * label().
 */
package org.syravel.commons.gwt.oauth2.shared.model;

public enum SocialNetwork {
	/**
	 * Several constants carry an empty label.
	 */
	google("Google+"), facebook("Facebook"), standalone("Login"), instagram("Instagram"), foursquare(""), dailymotion(""), live("Live Connect"), paypal(""), twitter("");

	private String label;

	private SocialNetwork(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}

}
