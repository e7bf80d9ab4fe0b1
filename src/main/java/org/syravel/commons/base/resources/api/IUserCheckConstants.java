/*
 * Defines the int result codes that IUserDao.check returns, numbered 0 to 4.
 */
package org.syravel.commons.base.resources.api;

public interface IUserCheckConstants {

	public static final int USER_OK = 0;
	public static final int DUPLICATE_MAIL = 1;
	public static final int DUPLICATE_USERNAME = 2;
	/**
	 * Numerically 3 equals DUPLICATE_MAIL plus DUPLICATE_USERNAME (1 + 2).
	 */
	public static final int DUPLICATE_MAIL_USERNAME = 3;
	public static final int CHECK_UNKNOWN = 4;
}
