/*
 * Converts the client date-time model to a Joda LocalDateTime by copying its date and time fields.
 * The reverse goes through ServerDates with an offset of zero. The model's offset is dropped on
 * the way in, so only the wall-clock reading survives a round trip.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class DateTime2JodaLocalDateTimeConverter extends BidirectionalConverter<GwtDateTimeModel, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final GwtDateTimeModel source, final Type<LocalDateTime> type, final MappingContext context) {
		// Fields go in unchanged, so the month must be 1 to 12 as Joda counts it. Invalid values
		// make the constructor throw.
		return source == null ? null
				: new LocalDateTime(
						source.getDate().getYear(),
						source.getDate().getMonth(),
						source.getDate().getDay(),
						source.getTime().getHour(),
						source.getTime().getMinute(),
						source.getTime().getSecond(),
						source.getTime().getMillisecond()
						);
	}

	@Override
	public GwtDateTimeModel convertFrom(final LocalDateTime source, final Type<GwtDateTimeModel> type, final MappingContext context) {
		return source == null ? null : new GwtDateTimeModel(ServerDates.localJodaDateTime(source), 0);
	}
}
