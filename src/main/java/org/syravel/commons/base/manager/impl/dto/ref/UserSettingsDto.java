/*
 * Carries a user's preferred locale through IUserSettings; it stays null until setLocale stores a
 * value, and it is stored as given.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import java.io.Serializable;
import java.util.Locale;

import org.syravel.commons.base.manager.api.obj.IUserSettings;

/**
 * Settings of one user: the preferred locale.
 */
public class UserSettingsDto implements IUserSettings, Serializable {

	private static final long serialVersionUID = 8212326151580484870L;

	private Locale locale;

	@Override
	public Locale getLocale() {
		return this.locale;
	}

	public void setLocale(final Locale locale) {
		this.locale = locale;
	}

}
