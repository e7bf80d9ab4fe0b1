/*
 * GwtException for a wrong authentication token. Each constructor passes its arguments to the
 * superclass and then sets the WRONG_AUTH_TOKEN_EXCEPTION code.
 */
package org.syravel.commons.gwt.shared.service;

public class WrongAuthTokenRestException extends GwtException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3345896284763726382L;
	/**
	 * Public, so other classes can compare a received code with this one.
	 */
	public static final int CODE = GwtException.ErrorCode.WRONG_AUTH_TOKEN_EXCEPTION.getCode();

	public WrongAuthTokenRestException() {
		super();
		setCode(CODE);
	}

	public WrongAuthTokenRestException(final String message) {
		super(message);
		setCode(CODE);
	}

	public WrongAuthTokenRestException(final Throwable cause) {
		super(cause);
		setCode(CODE);
	}

	public WrongAuthTokenRestException(final String message, final Throwable cause) {
		super(message, cause);
		setCode(CODE);
	}

}
