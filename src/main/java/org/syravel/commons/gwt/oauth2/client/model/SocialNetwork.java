/*
 * Enumerates login providers, each constant carrying a display label fixed at construction.
 */
package org.syravel.commons.gwt.oauth2.client.model;

public enum SocialNetwork {
    google("Google+"),
    facebook("Facebook"),
    standalone("Login"),
    instagram("Instagram"),
    foursquare(""),
    dailymotion(""),
    live("Live Connect"),
    paypal(""),
    twitter("");

    private String label;

    private SocialNetwork(String label) {
        this.label = label;
    }

    /**
     * Returns the label passed to the constructor for this constant.
     */
    public String label() {
        return label;
    }
}
