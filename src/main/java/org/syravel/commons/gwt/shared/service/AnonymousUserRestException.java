/*
 * NoUserRestException for an anonymous user. Each constructor passes its arguments on and then
 * sets the ANONYMOUS_USER_REST_EXCEPTION code.
 */
package org.syravel.commons.gwt.shared.service;

public class AnonymousUserRestException extends NoUserRestException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 8192542071494985960L;
	private static final int CODE = GwtException.ErrorCode.ANONYMOUS_USER_REST_EXCEPTION.getCode();

	public AnonymousUserRestException() {
		super();
		// Runs after the superclass constructor, so this code is the last one set.
		setCode(CODE);
	}

	public AnonymousUserRestException(final String message) {
		super(message);
		setCode(CODE);
	}

	public AnonymousUserRestException(final Throwable cause) {
		super(cause);
		setCode(CODE);
	}

	public AnonymousUserRestException(final String message, final Throwable cause) {
		super(message, cause);
		setCode(CODE);
	}

}
