/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * No user has the given id.
 */
public class UnknownUserException extends UmiException {

	private static final long serialVersionUID = 1L;

	public UnknownUserException(String userId) {
		super(userId);
	}
}
