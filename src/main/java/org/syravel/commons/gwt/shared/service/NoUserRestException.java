/*
 * Unchecked error for a call made without a signed-in user; each constructor sets the code from
 * ErrorCode.NO_USER_REST_EXCEPTION, so the client can recognise this case by its code.
 */
package org.syravel.commons.gwt.shared.service;

/**
 * Error carrying the NO_USER_REST_EXCEPTION code: the call needs a signed-in user.
 */
public class NoUserRestException extends GwtException {

	private static final long serialVersionUID = -3179926427401954733L;
	/**
	 * Taken from the enum, so it always matches NO_USER_REST_EXCEPTION, now 5.
	 */
	private static final int CODE = ErrorCode.NO_USER_REST_EXCEPTION.getCode();

	public NoUserRestException() {
		super();
		setCode(CODE);
	}

	public NoUserRestException(final String message) {
		super(message);
		setCode(CODE);
	}

	public NoUserRestException(final Throwable cause) {
		super(cause);
		setCode(CODE);
	}

	public NoUserRestException(final String message, final Throwable cause) {
		super(message, cause);
		setCode(CODE);
	}

}
