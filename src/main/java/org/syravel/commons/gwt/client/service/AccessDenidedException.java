package org.syravel.commons.gwt.client.service;

/**
 * The Class AccessDenidedException.
 */
public class AccessDenidedException extends Exception {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 3345896284763726382L;

	/**
         * Instantiates a new access denided exception.
         */
	public AccessDenidedException() {
		// A checked exception, so methods raising it must declare it. Message and cause stay null
		// here.
		super();
	}

	/**
         * Instantiates a new access denided exception.
         *
         * @param message the message
         */
	public AccessDenidedException(final String message) {
		super(message);
	}

	/**
         * Instantiates a new access denided exception.
         *
         * @param cause the cause
         */
	public AccessDenidedException(final Throwable cause) {
		// With only a cause, Throwable takes the message from the cause's toString, or null when
		// the cause is null.
		super(cause);
	}

	/**
         * Instantiates a new access denided exception.
         *
         * @param message the message
         * @param cause the cause
         */
	public AccessDenidedException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
