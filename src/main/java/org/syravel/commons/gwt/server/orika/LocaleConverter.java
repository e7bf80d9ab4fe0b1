/*
 * Maps the client locale model to java.util.Locale and back. Going in, a model named "default"
 * becomes English and any other model is built from its language, country and variant. Coming out,
 * the codes are copied and display names are filled in.
 */
package org.syravel.commons.gwt.server.orika;

import java.util.Locale;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.springframework.stereotype.Component;

@Component
public class LocaleConverter extends BidirectionalConverter<LocaleModel, Locale> {

	@Override
	public Locale convertTo(final LocaleModel source, final Type<Locale> type, final MappingContext context) {
		final Locale result;
		// This check comes first, so a "default" model's language, country and variant are never
		// read.
		if ("default".equals(source.getLocaleName())) {
			result = Locale.ENGLISH;
		} else {
			// The Locale constructor rejects null parts, so all three must be set.
			result = new Locale(source.getLanguage(), source.getCountry(), source.getVariant());
		}
		return result;
	}

	@Override
	public LocaleModel convertFrom(final Locale source, final Type<LocaleModel> type, final MappingContext context) {
		final LocaleModel result = new LocaleModel();
		result.setCountry(source.getCountry());
		result.setLanguage(source.getLanguage());
		result.setVariant(source.getVariant());
		// Passing the locale as its own display locale gives native names; for example, French
		// shows as "français".
		result.setDisplayLanguage(source.getDisplayLanguage(source));
		result.setDisplayCountry(source.getDisplayCountry(source));
		result.setDisplayVariant(source.getDisplayVariant(source));
		return result;
	}
}
