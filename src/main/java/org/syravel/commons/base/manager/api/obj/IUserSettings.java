package org.syravel.commons.base.manager.api.obj;

import java.util.Locale;

/**
 * Represents user settings object.
 */
public interface IUserSettings {

	/**
	 * Return favorite locale of this user.
	 *
	 * @return Locale of this user.
	 */
	Locale getLocale();

}
