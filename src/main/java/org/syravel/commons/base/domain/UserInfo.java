package org.syravel.commons.base.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holder of a user's profile as the DAO returns it: attribute values and locale. Not an entity.
 */
public class UserInfo extends AppObject {

	private static final long serialVersionUID = 1L;

	/**
	 * This is java.util.Locale, not the ref.Locale entity that the profiles store.
	 */
	private Locale locale;
	/**
	 * Starts empty, so a user without attributes gives an empty list, not null.
	 */
	private List<UserAttributeValue> userAttributes = new ArrayList<>();

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(final Locale _locale) {
		locale = _locale;
	}

	public List<UserAttributeValue> getUserAttributes() {
		return userAttributes;
	}

	public void setUserAttributes(final List<UserAttributeValue> _userAttributes) {
		userAttributes = _userAttributes;
	}
}
