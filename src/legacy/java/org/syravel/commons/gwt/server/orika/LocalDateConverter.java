/*
 * Converts in both directions between LocalDateModel, which carries a java.util.Date, and
 * Joda-Time LocalDate, as an Orika bidirectional converter annotated as a Spring component.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDate;
import org.syravel.commons.gwt.client.model.time.LocalDateModel;
import org.springframework.stereotype.Component;

@Component
public class LocalDateConverter extends BidirectionalConverter<LocalDateModel, LocalDate> {

	@Override
	public LocalDate convertTo(final LocalDateModel source, final Type<LocalDate> type) {
		// fromDateFields reads the Date's year, month and day in the default time zone and drops
		// the time of day.
		return LocalDate.fromDateFields(source.getDate());
	}

	@Override
	public LocalDateModel convertFrom(final LocalDate source, final Type<LocalDateModel> type) {
		// toDate gives the earliest valid time of that date in the default zone, usually midnight.
		return new LocalDateModel(source.toDate());
	}

}
