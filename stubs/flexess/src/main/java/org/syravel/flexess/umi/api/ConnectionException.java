/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * The user store cannot be reached.
 */
public class ConnectionException extends UmiException {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String pattern, Object... args) {
		super(pattern, args);
	}
}
