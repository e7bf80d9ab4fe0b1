/*
 * Maps the client local date-time model to a Joda LocalDateTime and back for Orika. Both
 * directions return null for null and otherwise delegate to the ServerDates overload taking the
 * source's type, which copies the fields.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtJodaLocalDateTimeConverter extends BidirectionalConverter<GwtLocalDateTimeModel, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final GwtLocalDateTimeModel source, final Type<LocalDateTime> type, final MappingContext context) {
		// The overload is chosen by argument type, so the two directions call the same method
		// name.
		return source == null ? null : ServerDates.localJodaDateTime(source);
	}

	@Override
	public GwtLocalDateTimeModel convertFrom(final LocalDateTime source, final Type<GwtLocalDateTimeModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localJodaDateTime(source);
	}
}
