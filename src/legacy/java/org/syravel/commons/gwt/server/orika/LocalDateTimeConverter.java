/*
 * Converts in both directions between DateModel and Joda-Time LocalDateTime, as an Orika
 * bidirectional converter annotated as a Spring component.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.syravel.commons.gwt.client.model.time.DateModel;
import org.springframework.stereotype.Component;

@Component
public class LocalDateTimeConverter extends BidirectionalConverter<DateModel, LocalDateTime> {

	@Override
	public LocalDateTime convertTo(final DateModel source, final Type<LocalDateTime> type) {
		// All fields down to milliseconds are read from the Date in the default time zone, so
		// nothing is dropped.
		return LocalDateTime.fromDateFields(source.getDate());
	}

	@Override
	public DateModel convertFrom(final LocalDateTime source, final Type<DateModel> type) {
		// The wall-clock fields are placed in the default zone to form the Date.
		return new DateModel(source.toDate());
	}

}
