/*
 * Entity holding one translated string of a LocalizedText together with the code of its language.
 */
package org.syravel.commons.base.localization.domain;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.syravel.commons.base.domain.ExtDomainJpa;

/**
 * Value of a localized text in one language (language code as Locale.getLanguage() gives).
 */
@Entity
public class Translation extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Owning side of LocalizedText.translations, which is mapped by textIdentifier, and required.
	 * It must therefore be set before the translation is saved, or the link is never written.
	 */
	@ManyToOne(optional = false)
	private LocalizedText textIdentifier;
	private String languageCode;
	private String value;

	public void setTextIdentifier(final LocalizedText _textIdentifier) {
		textIdentifier = _textIdentifier;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(final String _languageCode) {
		languageCode = _languageCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String _value) {
		value = _value;
	}
}
