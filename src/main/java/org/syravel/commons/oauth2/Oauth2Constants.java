/*
 * Shared scheme names for plain and secure HTTP URLs.
 */
package org.syravel.commons.oauth2;

public interface Oauth2Constants {

	String HTTP = "http";
	String HTTPS = "https";
}
