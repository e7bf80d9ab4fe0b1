/*
 * Unchecked exception carrying the offending token as its message. TokenManager.checkAuthToken
 * declares it.
 */
package org.syravel.commons.flexess.token;

@SuppressWarnings("nls")
public class MalformedTokenException extends RuntimeException {

	private static final long serialVersionUID = -618133960215038941L;

	public MalformedTokenException(String token) {
		super(token);
	}
}
