/*
 * Pairs a piece of text with the locale it is written in.
 */
package org.syravel.commons.base.localiztion.manager.api.obj;

import java.util.Locale;

public interface ILocalizedText {

	String getValue();

	Locale getLocale();
}
