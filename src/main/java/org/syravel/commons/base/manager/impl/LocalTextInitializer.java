/*
 * Builds localized text objects: an entity holding Czech, English and Russian translations, and a
 * plain DTO holding one value for one locale.
 */
package org.syravel.commons.base.manager.impl;

import java.util.Locale;

import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;

public class LocalTextInitializer {

	public static LocalizedText makeLocalizedTextImpl(final String czText, final String enText, final String ruText) {
		final LocalizedText text = new LocalizedText();

		// Each translation points back to its parent text before it is added, so both sides of the
		// link are set; a null text is still added as a translation.
		Translation tr = new Translation();
		tr.setLanguageCode("cs");
		tr.setValue(czText);
		tr.setTextIdentifier(text);
		text.addToTranslations(tr);

		tr = new Translation();
		tr.setLanguageCode("en");
		tr.setValue(enText);
		tr.setTextIdentifier(text);
		text.addToTranslations(tr);

		tr = new Translation();
		tr.setLanguageCode("ru");
		tr.setValue(ruText);
		tr.setTextIdentifier(text);
		text.addToTranslations(tr);

		return text;
	}

	public static ILocalizedText makeLocalizedText(final Locale locale, final String txt) {
		final LocalizedTextDto text = new LocalizedTextDto();
		text.setLocale(locale);
		text.setValue(txt);
		return text;
	}
}
