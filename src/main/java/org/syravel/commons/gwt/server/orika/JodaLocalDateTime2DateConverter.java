/*
 * Converts java.util.Date to a Joda LocalDateTime by reading the date's fields in the JVM default
 * time zone, and back with toDate in that same zone. No null check is made, so the source must be
 * non-null.
 */
package org.syravel.commons.gwt.server.orika;

import java.util.Date;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.springframework.stereotype.Component;

@Component
public class JodaLocalDateTime2DateConverter extends BidirectionalConverter<Date, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final Date source, final Type<LocalDateTime> type, final MappingContext context) {
		return LocalDateTime.fromDateFields(source);
	}

	@Override
	public Date convertFrom(final LocalDateTime source, final Type<Date> type, final MappingContext context) {
		return source.toDate();
	}
}
