/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

import java.text.MessageFormat;

/**
 * Base of the user-management errors; the message is a MessageFormat pattern with its arguments.
 */
public class UmiException extends Exception {

	private static final long serialVersionUID = 1L;

	public UmiException(String pattern, Object... args) {
		super(format(pattern, args));
	}

	public UmiException(Throwable cause, String pattern, Object... args) {
		super(format(pattern, args), cause);
	}

	public UmiException(Throwable cause) {
		super(cause);
	}

	private static String format(String pattern, Object... args) {
		return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
	}
}
