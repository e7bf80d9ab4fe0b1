package org.syravel.commons.gwt.shared.model.localization;

import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * One localized value and the locale it belongs to.
 */
public class LangModel implements Serializable {

	private static final long serialVersionUID = 2256374102862374851L;

	/**
	 * Either field may be null. Objects.equal and Objects.hashCode accept nulls.
	 */
	private LocaleModel locale;

	private String value;

	public LocaleModel getLocale() {
		return locale;
	}

	public void setLocale(final LocaleModel locale) {
		this.locale = locale;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Equal locale and value make equal models, so L18nProperty containers compare by content.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(locale, value);
	}

	@Override
	public boolean equals(final Object object) {
		// Uses instanceof, so a subclass with equal fields counts as equal.
		if (object instanceof LangModel) {
			final LangModel that = (LangModel) object;
			return Objects.equal(this.locale, that.locale) && Objects.equal(this.value, that.value);
		}
		return false;
	}

}
