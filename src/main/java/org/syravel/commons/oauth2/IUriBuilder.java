/*
 * Contract for turning an authentication token into the provider URI to request.
 */
package org.syravel.commons.oauth2;

public interface IUriBuilder {

	String getAuthUri(String authenticationToken);

}
