/*
 * Orika converter between a collection of localized texts and an L18nProperty. Both directions
 * hand the element mapping back to the mapper facade Orika gives the converter, so the class maps
 * and converters registered on the same mapper convert each element.
 */
package org.syravel.commons.gwt.server.orika;

import java.util.ArrayList;
import java.util.Collection;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.gwt.shared.model.localization.L18nProperty;
import org.syravel.commons.gwt.shared.model.localization.LangModel;
import org.springframework.stereotype.Component;

/**
 * Maps the localized texts of a domain object (names, descriptions) to an L18nProperty and back,
 * one LangModel per text; the locales go through the LocaleConverter.
 */
@Component
public class L18nPropertyConverter extends BidirectionalConverter<Collection<ILocalizedText>, L18nProperty> {

	@Override
	public L18nProperty convertTo(final Collection<ILocalizedText> source, final Type<L18nProperty> type, final MappingContext context) {
		final L18nProperty result = new L18nProperty();
		// A null source still yields a new L18nProperty, never null; its values are left as its
		// constructor sets them.
		if (source != null) {
			result.setValues(mapperFacade.mapAsList(source, LangModel.class, context));
		}
		return result;
	}

	@Override
	public Collection<ILocalizedText> convertFrom(final L18nProperty source, final Type<Collection<ILocalizedText>> type, final MappingContext context) {
		// The reverse direction is not symmetric: a null property maps to null. Otherwise each
		// value becomes a LocalizedTextDto, and the list is copied into a new ArrayList.
		return source == null ? null : new ArrayList<>(mapperFacade.mapAsList(source.getValues(), LocalizedTextDto.class, context));
	}
}
