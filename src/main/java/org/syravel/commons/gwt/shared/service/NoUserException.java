package org.syravel.commons.gwt.shared.service;

/**
 * Checked error for a call that needs a signed-in user when there is none.
 */
public class NoUserException extends Exception {

	private static final long serialVersionUID = -4296427218396720815L;

	/**
	 * This one is checked, unlike NoUserRestException, so callers must declare it or catch it.
	 */
	public NoUserException() {
		super();
	}

	public NoUserException(final String message) {
		super(message);
	}

}
