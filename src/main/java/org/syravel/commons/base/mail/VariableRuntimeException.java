/*
 * Unchecked exception that AbstractInformation throws when a property value cannot be converted,
 * keeping the parse error as its cause.
 */
package org.syravel.commons.base.mail;

public class VariableRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 2438230829230836874L;

	public VariableRuntimeException() {
	}

	public VariableRuntimeException( final String message ) {
		super(message);
	}

	public VariableRuntimeException( final Throwable cause ) {
		super(cause);
	}

	public VariableRuntimeException( final String message, final Throwable cause ) {
		super(message, cause);
	}

}
