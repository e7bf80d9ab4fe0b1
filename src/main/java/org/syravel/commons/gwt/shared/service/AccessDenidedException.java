/*
 * Checked exception for denied access that carries only a message and cause; it extends Exception
 * directly and sets no error code.
 */
package org.syravel.commons.gwt.shared.service;

public class AccessDenidedException extends Exception {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3345896284763726382L;

	public AccessDenidedException() {
		super();
	}

	public AccessDenidedException(final String message) {
		super(message);
	}

	public AccessDenidedException(final Throwable cause) {
		super(cause);
	}

	public AccessDenidedException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
