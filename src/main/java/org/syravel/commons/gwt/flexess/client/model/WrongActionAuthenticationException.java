package org.syravel.commons.gwt.flexess.client.model;

/**
 * Class to notify client that user tries to do action that needs authentication. If you see this, you need to handle the exception and to redirect user to some
 * login-kind page. The behavior of system in this case can vary, because we can't say that user wants to do action which he do or we can't even say bad things
 * about session hackers
 */
public class WrongActionAuthenticationException extends Exception {

	/** SUID */
	private static final long serialVersionUID = -3753239447925690940L;

	/**
	 * Thrown without a message when the action needs authentication and no detail is given.
	 */
	public WrongActionAuthenticationException() {
		super();
	}

	/**
	 * Constructor to implement according to super class
	 */
	public WrongActionAuthenticationException(final String message) {
		super(message);
	}

	/**
	 * Constructor to implement according to super class
	 */
	public WrongActionAuthenticationException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor to implement according to super class
	 */
	public WrongActionAuthenticationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
