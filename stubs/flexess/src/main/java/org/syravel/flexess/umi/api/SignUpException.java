/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * The user could not sign up, e.g. the e-mail is already known.
 */
public class SignUpException extends UmiException {

	private static final long serialVersionUID = 1L;

	public SignUpException(Throwable cause) {
		super(cause);
	}
}
