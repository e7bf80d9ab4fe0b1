/*
 * Converts in both directions between LocalTimeModel, which carries a java.util.Date, and
 * Joda-Time LocalTime, as an Orika bidirectional converter.
 */
package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalTime;
import org.syravel.commons.gwt.client.model.time.LocalTimeModel;
import org.springframework.stereotype.Component;

@Component
public class LocalTimeConverter extends BidirectionalConverter<LocalTimeModel, LocalTime> {

	@Override
	public LocalTime convertTo(final LocalTimeModel source, final Type<LocalTime> type) {
		// Only the time of day is kept and the Date's calendar date is discarded.
		return LocalTime.fromDateFields(source.getDate());
	}

	@Override
	public LocalTimeModel convertFrom(final LocalTime source, final Type<LocalTimeModel> type) {
		// The time is attached to today's date in the default zone, so 14:30 becomes today at
		// 14:30.
		return new LocalTimeModel(source.toDateTimeToday().toDate());
	}

}
