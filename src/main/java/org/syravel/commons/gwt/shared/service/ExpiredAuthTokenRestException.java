/*
 * GwtException for an expired authentication token. Each constructor passes its arguments to the
 * superclass and then sets the EXPIRED_AUTH_TOKEN_EXCEPTION code.
 */
package org.syravel.commons.gwt.shared.service;

public class ExpiredAuthTokenRestException extends GwtException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3345896284763726382L;
	/**
	 * Public, unlike the access-denied code, so other classes can compare a received code with it.
	 */
	public static final int CODE = GwtException.ErrorCode.EXPIRED_AUTH_TOKEN_EXCEPTION.getCode();

	public ExpiredAuthTokenRestException() {
		super();
		setCode(CODE);
	}

	public ExpiredAuthTokenRestException(final String message) {
		super(message);
		setCode(CODE);
	}

	public ExpiredAuthTokenRestException(final Throwable cause) {
		super(cause);
		setCode(CODE);
	}

	public ExpiredAuthTokenRestException(final String message, final Throwable cause) {
		super(message, cause);
		setCode(CODE);
	}

}
