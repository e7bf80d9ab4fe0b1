/*
 * Stores one localized text per language in a HashMap and answers lookups with a fallback: get
 * tries the asked locale's language, then the language of the JVM default locale, then returns
 * null. Writes go through put, which rejects a null text or locale, so each key is the language
 * code of the stored text's own locale.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.springframework.util.Assert;

/**
 * Localized texts of a reference (its names, its descriptions), keyed by language code only, so
 * "en_US" and "en_GB" share one slot and the later put wins.
 */
final class LocalizedTexts implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HashMap<String, ILocalizedText> texts = new HashMap<>();

	String get(final Locale locale) {
		ILocalizedText localization = this.texts.get(locale.getLanguage());
		if (localization == null) {
			localization = this.texts.get(Locale.getDefault().getLanguage());
		}
		if (localization == null) {
			return null;
		}
		return localization.getValue();
	}

	Collection<ILocalizedText> values() {
		// The map's live values view, so later puts and removes show through it.
		return this.texts.values();
	}

	void setAll(final Collection<ILocalizedText> localizations) {
		this.texts.clear();
		for (final ILocalizedText localization : localizations) {
			this.put(localization);
		}
	}

	void put(final ILocalizedText localization) {
		Assert.notNull(localization, "localization");
		Assert.notNull(localization.getLocale(), "locale");
		this.texts.put(localization.getLocale().getLanguage(), localization);
	}

	void remove(final Locale locale) {
		Assert.notNull(locale, "locale");
		this.texts.remove(locale.getLanguage());
	}
}
