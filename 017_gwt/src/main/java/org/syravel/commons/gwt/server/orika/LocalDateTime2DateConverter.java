package org.syravel.commons.gwt.server.orika;

import java.util.Date;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.springframework.stereotype.Component;

@Component
public class LocalDateTime2DateConverter extends BidirectionalConverter<Date, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final Date source, final Type<LocalDateTime> type) {
		// Interprets the Date in the JVM default time zone; convertFrom uses the same zone, so a
		// round trip keeps the fields.
		return LocalDateTime.fromDateFields(source);
	}

	@Override
	public Date convertFrom(final LocalDateTime source, final Type<Date> type) {
		return source.toDate();
	}

}
