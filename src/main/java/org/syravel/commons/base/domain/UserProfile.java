package org.syravel.commons.base.domain;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.syravel.commons.base.domain.ref.Locale;

/**
 * Settings of a user's profile (the locale); the attributes are UserAttributeValue rows.
 */
@Entity
public class UserProfile extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Required owner: a profile cannot be saved without its user. The locale below may be null.
	 */
	@ManyToOne(optional = false)
	private User user;
	@ManyToOne
	private Locale locale;

	public void setUser(final User _user) {
		user = _user;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(final Locale _locale) {
		locale = _locale;
	}
}
