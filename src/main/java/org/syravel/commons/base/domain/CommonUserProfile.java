package org.syravel.commons.base.domain;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.syravel.commons.base.domain.ref.Locale;

/**
 * Settings of the default profile; the table holds at most one row.
 */
@Entity
public class CommonUserProfile extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Not marked optional = false, so the locale may be null. Unlike UserProfile, this profile has
	 * no user link.
	 */
	@ManyToOne
	private Locale locale;

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(final Locale _locale) {
		locale = _locale;
	}
}
