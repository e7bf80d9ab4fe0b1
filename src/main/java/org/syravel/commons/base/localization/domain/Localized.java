/*
 * Value object that maps language codes to translated strings; its equality, hash code and string
 * form all come from that map.
 */
package org.syravel.commons.base.localization.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Text in several languages, keyed by language code; stored in one PostgreSQL hstore column
 * (see org.syravel.commons.base.utils.LocalizedType). Not an entity.
 */
public class Localized implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty map, not null; setTranslations replaces the map reference itself.
	 */
	private Map<String, String> translations = new HashMap<>();

	public Map<String, String> getTranslations() {
		return translations;
	}

	public void setTranslations(final Map<String, String> _translations) {
		translations = _translations;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(translations);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Localized)) {
			return false;
		}
		// Map equality ignores entry order and map class, so two instances with the same
		// code-to-text pairs are equal.
		return Objects.equals(translations, ((Localized) obj).translations);
	}

	@Override
	public String toString() {
		return String.valueOf(translations);
	}
}
