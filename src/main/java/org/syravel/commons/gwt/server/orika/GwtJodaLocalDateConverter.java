/*
 * Maps the client local-date model to a Joda LocalDate and back for Orika. Each direction returns
 * null for null and hands any other value to the matching ServerDates overload, which does the
 * field conversion.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDate;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.springframework.stereotype.Component;

@Component
public class GwtJodaLocalDateConverter extends BidirectionalConverter<GwtLocalDateModel, LocalDate> {

	@Override
	public LocalDate convertTo(final GwtLocalDateModel source, final Type<LocalDate> type, final MappingContext context) {
		// The same method name serves both directions; the argument type picks the overload.
		return source == null ? null : ServerDates.localJodaDate(source);
	}

	@Override
	public GwtLocalDateModel convertFrom(final LocalDate source, final Type<GwtLocalDateModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localJodaDate(source);
	}
}
