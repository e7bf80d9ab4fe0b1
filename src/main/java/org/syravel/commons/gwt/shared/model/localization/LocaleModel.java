package org.syravel.commons.gwt.shared.model.localization;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Objects;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A locale as language, country and variant, plus their display names. Country and variant are
 * empty when absent, never null by default.
 */
public class LocaleModel implements Serializable {

	private static final long serialVersionUID = -5409623931530541046L;

	/**
	 * The language value that marks the root; up() stops only at a model with this language and no
	 * country or variant.
	 */
	private static final String ROOT = "default"; //$NON-NLS-1$

	/**
	 * The root locale, named "default"; every other locale falls back to it.
	 */
	@Nonnull
	public static final LocaleModel DEFAULT = new LocaleModel(ROOT);

	@Nonnull
	private String language = "";

	@Nonnull
	private String country = "";

	@Nonnull
	private String variant = "";

	private String displayLanguage;
	private String displayCountry;
	private String displayVariant;

	public LocaleModel() {
		super();
	}

	/**
	 * Used only for the root and for parent models; country and variant keep their empty defaults.
	 */
	private LocaleModel(@Nonnull final String language) {
		this.language = language;
	}

	/**
	 * Name in the GWT form, e.g. "de", "de_AT" or "de__POSIX"; the country part stays when only
	 * the variant is set, so the parts keep their positions.
	 */
	@JsonIgnore
	@Nonnull
	public String getLocaleName() {
		final StringBuilder result = new StringBuilder(language);
		final boolean hasVariant = variant.length() != 0;
		if (hasVariant || country.length() != 0) {
			result.append('_').append(country);
		}
		if (hasVariant) {
			result.append('_').append(variant);
		}
		return result.toString();
	}

	/**
	 * The parent locale: drops the variant, then the country, then goes to {@link #DEFAULT};
	 * null for the root itself.
	 */
	@Nullable
	public LocaleModel up() {
		if (variant.length() != 0) {
			return create(language, country);
		}
		if (country.length() != 0) {
			return create(language, "");
		}
		// A bare language such as "de" or "en" goes straight to DEFAULT; only language "default"
		// ends the chain.
		return ROOT.equals(language) ? null : DEFAULT;
	}

	/**
	 * The parent gets only the language and the given country; it has no variant and no display
	 * names.
	 */
	private static LocaleModel create(final String language, final String country) {
		final LocaleModel result = new LocaleModel(language);
		result.setCountry(country);
		return result;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(final String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	/**
	 * Country and variant must not be set to null: getLocaleName() and up() call length() on them
	 * and would throw NullPointerException.
	 */
	public void setCountry(final String country) {
		this.country = country;
	}

	public String getVariant() {
		return variant;
	}

	public void setVariant(final String variant) {
		this.variant = variant;
	}

	public String getDisplayLanguage() {
		return displayLanguage;
	}

	public void setDisplayLanguage(final String displayLanguage) {
		this.displayLanguage = displayLanguage;
	}

	public String getDisplayCountry() {
		return displayCountry;
	}

	public void setDisplayCountry(final String displayCountry) {
		this.displayCountry = displayCountry;
	}

	public String getDisplayVariant() {
		return displayVariant;
	}

	public void setDisplayVariant(final String displayVariant) {
		this.displayVariant = displayVariant;
	}

	/**
	 * Equality and hash use language, country and variant only, not the display names.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(language, country, variant);
	}

	@Override
	public boolean equals(final Object object) {
		// A subclass instance can equal a LocaleModel with the same three parts; Objects.equal
		// also accepts null fields.
		if (object instanceof LocaleModel) {
			final LocaleModel that = (LocaleModel) object;
			return Objects.equal(this.language, that.language)
					&& Objects.equal(this.country, that.country)
					&& Objects.equal(this.variant, that.variant);
		}
		return false;
	}

}
