/*
 * Converts the client date-time model, which carries a UTC offset in seconds, to a ZonedDateTime
 * with a fixed ZoneOffset, and back. Going in, the date, time and offset fields are copied. Coming
 * out, ServerDates builds the local part and the offset's total seconds are stored alongside it.
 */
package org.syravel.commons.gwt.server.orika;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtDateTime2DateTimeConverter extends BidirectionalConverter<GwtDateTimeModel, ZonedDateTime> {

	@Override
	public ZonedDateTime convertTo(final GwtDateTimeModel source, final Type<ZonedDateTime> type, final MappingContext context) {
		// Milliseconds are scaled to nanoseconds, and the offset in seconds picks the zone: 7200
		// gives +02:00. Offsets beyond 18 hours either way, or invalid fields, throw
		// DateTimeException.
		return source == null ? null
				: ZonedDateTime.of(
						source.getDate().getYear(),
						source.getDate().getMonth(),
						source.getDate().getDay(),
						source.getTime().getHour(),
						source.getTime().getMinute(),
						source.getTime().getSecond(),
						source.getTime().getMillisecond() * 1_000_000,
						ZoneOffset.ofTotalSeconds(source.getOffset())
						);
	}

	@Override
	public GwtDateTimeModel convertFrom(final ZonedDateTime source, final Type<GwtDateTimeModel> type, final MappingContext context) {
		return source == null ? null : new GwtDateTimeModel(ServerDates.localDateTime(source.toLocalDateTime()), source.getOffset().getTotalSeconds());
	}
}
