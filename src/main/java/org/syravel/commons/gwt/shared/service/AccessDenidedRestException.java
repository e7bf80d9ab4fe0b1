/*
 * GwtException for denied access in REST calls. Each constructor passes its arguments to the
 * superclass and then sets the code from ErrorCode.ACCESS_DENIDED_REST_EXCEPTION.
 */
package org.syravel.commons.gwt.shared.service;

public class AccessDenidedRestException extends GwtException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3345896284763726382L;
	/**
	 * Read once when the class loads, so every instance gets the same code.
	 */
	private static final int CODE = ErrorCode.ACCESS_DENIDED_REST_EXCEPTION.getCode();

	public AccessDenidedRestException() {
		super();
		setCode(CODE);
	}

	public AccessDenidedRestException(final String message) {
		super(message);
		setCode(CODE);
	}

	public AccessDenidedRestException(final Throwable cause) {
		super(cause);
		setCode(CODE);
	}

	public AccessDenidedRestException(final String message, final Throwable cause) {
		super(message, cause);
		setCode(CODE);
	}

}
