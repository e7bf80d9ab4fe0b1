/*
 * Maps the client local date-time model to a java.time LocalDateTime and back for Orika. Null
 * stays null; any other value goes to the ServerDates overload for its type, which copies the date
 * and time fields.
 */
package org.syravel.commons.gwt.server.orika;

import java.time.LocalDateTime;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtLocalDateTimeConverter extends BidirectionalConverter<GwtLocalDateTimeModel, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final GwtLocalDateTimeModel source, final Type<LocalDateTime> type, final MappingContext context) {
		// Overload resolution on the argument type decides which conversion runs.
		return source == null ? null : ServerDates.localDateTime(source);
	}

	@Override
	public GwtLocalDateTimeModel convertFrom(final LocalDateTime source, final Type<GwtLocalDateTimeModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localDateTime(source);
	}
}
