/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * The password could not be reset, e.g. no user has the given e-mail.
 */
public class ResetAuthenticationException extends UmiException {

	private static final long serialVersionUID = 1L;

	public ResetAuthenticationException(String message) {
		super(message);
	}
}
