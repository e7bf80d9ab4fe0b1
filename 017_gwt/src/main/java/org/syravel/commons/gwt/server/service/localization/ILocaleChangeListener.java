package org.syravel.commons.gwt.server.service.localization;

import java.util.Locale;

/**
 * Invoked from LocalizationService to change locale
 */
public interface ILocaleChangeListener {

	/**
	 * Receives the locale rebuilt from language, country and variant only.
	 */
	void setLocale(Locale locale);
}
