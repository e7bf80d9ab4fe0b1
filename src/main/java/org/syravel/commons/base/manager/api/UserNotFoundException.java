/*
 * ObjectNotFoundException for a user, built from the missing user's id.
 */
package org.syravel.commons.base.manager.api;

public class UserNotFoundException extends ObjectNotFoundException {

	private static final long serialVersionUID = 9066213834450124020L;

	public UserNotFoundException(final long userId) {
		super(userId);
	}
}
