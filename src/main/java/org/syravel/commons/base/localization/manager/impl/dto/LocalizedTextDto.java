/*
 * Serializable pair of a java.util.Locale and the text in that locale, with equality based on both
 * values.
 */
package org.syravel.commons.base.localization.manager.impl.dto;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;

/**
 * A text in one locale.
 */
public class LocalizedTextDto implements ILocalizedText, Serializable {

	private static final long serialVersionUID = -8466300779009264577L;

	private Locale locale;
	private String value;

	@Override
	public Locale getLocale() {
		return this.locale;
	}

	public void setLocale(final Locale locale) {
		this.locale = locale;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal DTOs always share a hash code
		// and work in sets and as map keys.
		return Objects.hash(this.locale, this.value);
	}

	/**
	 * Same class, locale and value.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// Needs an exact class match, so an instance of a subclass is never equal to a plain
		// LocalizedTextDto, even with the same locale and value.
		if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}
		final LocalizedTextDto other = (LocalizedTextDto) obj;
		return Objects.equals(this.locale, other.locale) && Objects.equals(this.value, other.value);
	}

}
