package org.syravel.commons.base.manager.impl;

/**
 * Operations on users and user profiles checked by the authorization manager.
 */
public enum UserOperations {
	/**
	 * The names are passed to the authorization manager as strings, so renaming a constant changes
	 * the permission it checks.
	 */
	viewUserProfile, modifyUserProfile, viewDefaultProfile, modifyDefaultProfile, viewUser, modifyUser, getByEmail, resetPassword, checkPassword, register
}
