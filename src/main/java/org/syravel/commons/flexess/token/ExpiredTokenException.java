/*
 * Unchecked exception whose message is the token string it was raised for.
 */
package org.syravel.commons.flexess.token;

@SuppressWarnings("nls")
public class ExpiredTokenException extends RuntimeException {

	private static final long serialVersionUID = -6285006205697465745L;

	public ExpiredTokenException(String token) {
		super(token);
	}
}
