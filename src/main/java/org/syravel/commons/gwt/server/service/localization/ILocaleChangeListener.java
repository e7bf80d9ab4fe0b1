package org.syravel.commons.gwt.server.service.localization;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Callback for a locale switch; the new Locale passed in must never be null.
 */
public interface ILocaleChangeListener {

	/**
	 * Set a new Locale.
	 *
	 * @param locale the new {@link Locale}.
	 */
	void setLocale(@Nonnull Locale locale);
}
