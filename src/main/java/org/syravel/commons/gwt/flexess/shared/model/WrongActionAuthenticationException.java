/*
 * Checked exception with the four usual constructors, each passing the message and cause straight
 * to Exception. Because it is checked, any method that throws it must declare it.
 */
package org.syravel.commons.gwt.flexess.shared.model;

public class WrongActionAuthenticationException extends Exception {

	private static final long serialVersionUID = -3753239447925690940L;

	public WrongActionAuthenticationException() {
		super();
	}

	public WrongActionAuthenticationException(String message) {
		super(message);
	}

	public WrongActionAuthenticationException(Throwable cause) {
		super(cause);
	}

	public WrongActionAuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}

}
