/*
 * Converts the client date-time model to a Joda DateTime and back, keeping the UTC offset. Going
 * in, the date and time fields are copied and the offset picks a fixed-offset zone. Coming out,
 * ServerDates builds the local part and the offset in force at that instant is stored.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtDateTime2JodaDateTimeConverter extends BidirectionalConverter<GwtDateTimeModel, DateTime> {

	@Override
	public DateTime convertTo(final GwtDateTimeModel source, final Type<DateTime> type, final MappingContext context) {
		// Joda counts offsets in milliseconds while the model stores seconds, so 3600 becomes
		// 3,600,000 ms, a +01:00 zone. The month is passed as-is, so it must be 1 to 12.
		return source == null ? null
				: new DateTime(
						source.getDate().getYear(),
						source.getDate().getMonth(),
						source.getDate().getDay(),
						source.getTime().getHour(),
						source.getTime().getMinute(),
						source.getTime().getSecond(),
						source.getTime().getMillisecond(),
						DateTimeZone.forOffsetMillis(source.getOffset() * 1000)
						);
	}

	@Override
	public GwtDateTimeModel convertFrom(final DateTime source, final Type<GwtDateTimeModel> type, final MappingContext context) {
		// the model keeps the offset in seconds, Joda reports it in milliseconds
		return source == null ? null : new GwtDateTimeModel(ServerDates.localJodaDateTime(source.toLocalDateTime()), source.getZone().getOffset(source) / 1000);
	}
}
