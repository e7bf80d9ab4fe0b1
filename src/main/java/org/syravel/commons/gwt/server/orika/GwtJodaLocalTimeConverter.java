/*
 * Maps the client local-time model to a Joda LocalTime and back for Orika. Null stays null in both
 * directions. Any other value is passed to the ServerDates overload for its type, which performs
 * the conversion.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalTime;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtJodaLocalTimeConverter extends BidirectionalConverter<GwtLocalTimeModel, LocalTime> {

	@Override
	public LocalTime convertTo(final GwtLocalTimeModel source, final Type<LocalTime> type, final MappingContext context) {
		// The argument type picks which of the two overloads runs.
		return source == null ? null : ServerDates.localJodaTime(source);
	}

	@Override
	public GwtLocalTimeModel convertFrom(final LocalTime source, final Type<GwtLocalTimeModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localJodaTime(source);
	}
}
