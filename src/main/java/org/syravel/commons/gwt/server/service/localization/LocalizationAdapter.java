package org.syravel.commons.gwt.server.service.localization;

import java.util.Locale;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.server.service.AbstractAdapter;

public class LocalizationAdapter extends AbstractAdapter<LocaleModel, Locale> {

	public static LocaleModel toGwt(final Locale locale, final Locale userLocale) {
		final LocaleModel result = new LocaleModel();
		result.setLanguage(locale.getLanguage());
		result.setCountry(locale.getCountry());
		result.setVariant(locale.getVariant());
		result.setDisplayLanguage(locale.getDisplayLanguage(userLocale));
		result.setDisplayCountry(locale.getDisplayCountry(userLocale));
		result.setDisplayVariant(locale.getDisplayVariant(userLocale));
		return result;
	}

	@Override
	public LocaleModel toGwt(final Locale locale) {
		// For example, new Locale("fr") gets the display language "français".
		return toGwt(locale, locale);
	}

	@Override
	public Locale toDomain(final LocaleModel locale) {
		return new Locale(locale.getLanguage(), locale.getCountry(), locale.getVariant());
	}
}
