package org.syravel.commons.gwt.shared.service;

/**
 * Checked exception for a rejected load config on the REST read path, so callers must catch or
 * declare it.
 */
public class WrongConfigRestException extends Exception {

	/**
	 * Fixed serial id keeps serialized instances compatible; change it only when the serialized
	 * form must break.
	 */
	private static final long serialVersionUID = 3345896284763746382L;

	/**
	 * Constructs a <code>WrongConfigRestException</code> with no detail message.
	 */
	public WrongConfigRestException() {
		super();
	}

	/**
	 * Constructs a <code>WrongConfigRestException</code> with the specified detail message.
	 *
	 * @param s
	 *            the detail message
	 */
	public WrongConfigRestException(final String s) {
		super(s);
	}

	/**
	 * Constructs a <code>WrongConfigRestException</code> with the specified cause.
	 *
	 * @param cause
	 *            the cause
	 */
	public WrongConfigRestException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs a <code>WrongConfigRestException</code> with the specified detail message and cause.
	 *
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause
	 */
	public WrongConfigRestException(String message, Throwable cause) {
		super(message, cause);
	}
}
