/*
 * Checked exception that IncorrectMailException builds on; each constructor passes its message and
 * cause straight to Exception and adds no state.
 */
package org.syravel.commons.base.mail;

public class DoNotRetryException extends Exception {

	private static final long serialVersionUID = 5148975968829275904L;

	public DoNotRetryException() {
	}

	public DoNotRetryException( final String message, final Throwable cause ) {
		super(message, cause);
	}

	public DoNotRetryException( final String message ) {
		super(message);
	}

	public DoNotRetryException( final Throwable cause ) {
		super(cause);
	}

}
