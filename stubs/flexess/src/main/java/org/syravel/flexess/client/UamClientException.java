/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client;

/**
 * There is no user context to decide with.
 */
public class UamClientException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UamClientException(String message) {
		super(message);
	}
}
