package org.syravel.commons.gwt.server.orika;

import java.util.Locale;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.client.model.localization.LocaleModel;
import org.springframework.stereotype.Component;

@Component
public class LocaleConverter extends BidirectionalConverter<LocaleModel, Locale> {

	@Override
	public Locale convertTo(final LocaleModel source, final Type<Locale> type) {
		// The locale name "default" maps to English and not to the JVM default locale. convertFrom
		// below never sets a locale name, so a round trip does not reproduce "default".
		return "default".equals(source.getLocaleName()) ? Locale.ENGLISH : new Locale(source.getLanguage(), source.getCountry(), source.getVariant());
	}

	@Override
	public LocaleModel convertFrom(final Locale source, final Type<LocaleModel> type) {
		final LocaleModel localeModel = new LocaleModel();
		localeModel.setCountry(source.getCountry());
		localeModel.setLanguage(source.getLanguage());
		localeModel.setVariant(source.getVariant());
		return localeModel;
	}
}
