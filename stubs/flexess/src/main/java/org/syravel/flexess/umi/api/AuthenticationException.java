/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * The credentials could not be checked.
 */
public class AuthenticationException extends UmiException {

	private static final long serialVersionUID = 1L;

	public AuthenticationException(String pattern, Object... args) {
		super(pattern, args);
	}

	public AuthenticationException(Throwable cause, String pattern, Object... args) {
		super(cause, pattern, args);
	}
}
