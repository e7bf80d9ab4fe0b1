/*
 * Stored locale entity that holds the three parts of a java.util.Locale as plain strings, with a
 * getter and setter for each.
 */
package org.syravel.commons.base.domain.ref;

import javax.persistence.Entity;

import org.syravel.commons.base.domain.ExtDomainJpa;

/**
 * Stored locale; a missing country or variant is an empty string, as java.util.Locale gives.
 */
@Entity
public class Locale extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * These are plain columns with no unique constraint, so the same language, country and variant
	 * may be stored in more than one row.
	 */
	private String language;
	private String country;
	private String variant;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(final String _language) {
		language = _language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(final String _country) {
		country = _country;
	}

	public String getVariant() {
		return variant;
	}

	public void setVariant(final String _variant) {
		variant = _variant;
	}
}
