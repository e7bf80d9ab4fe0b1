/*
 * Unchecked exception carrying the rejected token as its message. TokenManager.checkAuthToken
 * declares it.
 */
package org.syravel.commons.flexess.token;

@SuppressWarnings("nls")
public class WrongTokenException extends RuntimeException {

	private static final long serialVersionUID = 4745776747749881877L;

	public WrongTokenException(String token) {
		super(token);
	}
}
