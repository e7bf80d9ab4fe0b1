/*
 * Checked exception reporting a failed user save through three flags: user name taken, email
 * taken, or outcome unknown. The flags are final and set only in the constructor, which accepts
 * any combination, so several may be true at once.
 */
package org.syravel.commons.base.manager.api;

public class UserUpdateException extends Exception {

	private static final long serialVersionUID = 2367069211081495161L;
	private final boolean userNameDuplicate;
	private final boolean emailDuplicate;
	private final boolean resultUnknown;

	public UserUpdateException(final boolean userNameDuplicate, final boolean emailDuplicate, final boolean resultUnknown){
		this.userNameDuplicate = userNameDuplicate;
		this.emailDuplicate = emailDuplicate;
		this.resultUnknown = resultUnknown;
	}

	public boolean isUserNameDuplicate() {
		return userNameDuplicate;
	}

	public boolean isEmailDuplicate() {
		return emailDuplicate;
	}

	public boolean isResultUnknown() {
		return resultUnknown;
	}
}
