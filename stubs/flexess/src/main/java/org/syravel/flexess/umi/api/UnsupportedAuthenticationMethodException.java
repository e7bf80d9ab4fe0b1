/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * No authentication, reset or sign-up method accepts the given data.
 */
public class UnsupportedAuthenticationMethodException extends UmiException {

	private static final long serialVersionUID = 1L;

	public UnsupportedAuthenticationMethodException(String pattern, Object... args) {
		super(pattern, args);
	}

	public UnsupportedAuthenticationMethodException(Throwable cause) {
		super(cause);
	}
}
