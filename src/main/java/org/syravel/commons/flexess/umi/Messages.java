package org.syravel.commons.flexess.umi;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the user manager, from the bundle org/syravel/commons/flexess/umi/messages*.properties.
 */
public final class Messages {

	private static final String BUNDLE_NAME = "org.syravel.commons.flexess.umi.messages"; //$NON-NLS-1$

	private Messages() {
	}

	/**
	 * @return the text of the key in the locale, or !key! when there is none
	 */
	public static String getString(final String key, final Locale locale) {
		// ResourceBundle caches loaded bundles, so looking up on each call does not reload the
		// file.
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(key);
		} catch (final MissingResourceException e) {
			// Both a missing bundle and a missing key end here, so callers always get non-null
			// text.
			return '!' + key + '!';
		}
	}
}
