/*
 * Converts the client date-time model to a java.time LocalDateTime from its date and time fields,
 * and back through ServerDates with a zero offset. Any offset in the model is ignored going in.
 */
package org.syravel.commons.gwt.server.orika;

import java.time.LocalDateTime;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.springframework.stereotype.Component;

@Component
public class DateTime2LocalDateTimeConverter extends BidirectionalConverter<GwtDateTimeModel, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final GwtDateTimeModel source, final Type<LocalDateTime> type, final MappingContext context) {
		// The model holds milliseconds but LocalDateTime.of takes nanoseconds, hence the factor:
		// 250 ms gives 250,000,000 ns. Out-of-range fields throw DateTimeException.
		return source == null ? null
				: LocalDateTime.of(
						source.getDate().getYear(),
						source.getDate().getMonth(),
						source.getDate().getDay(),
						source.getTime().getHour(),
						source.getTime().getMinute(),
						source.getTime().getSecond(),
						source.getTime().getMillisecond() * 1_000_000
						);
	}

	@Override
	public GwtDateTimeModel convertFrom(final LocalDateTime source, final Type<GwtDateTimeModel> type, final MappingContext context) {
		return source == null ? null : new GwtDateTimeModel(ServerDates.localDateTime(source), 0);
	}
}
