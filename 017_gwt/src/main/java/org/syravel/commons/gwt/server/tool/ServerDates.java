package org.syravel.commons.gwt.server.tool;

import javax.annotation.Nonnull;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateTimeModel;
import org.syravel.commons.gwt.client.model.time.GwtLocalTimeModel;

public final class ServerDates {

	private ServerDates() {
	}

	@Nonnull
	public static LocalDateTime localDateTime(@Nonnull final GwtLocalDateTimeModel dateTime) {
		return localDateTime(dateTime.getDate(), dateTime.getTime());
	}

	@Nonnull
	public static LocalDate localDate(@Nonnull final GwtLocalDateModel date) {
		// Month is taken as 1-based, as Joda's LocalDate requires; values out of range make Joda
		// throw.
		return new LocalDate(date.getYear(), date.getMonth(), date.getDay());
	}

	@Nonnull
	public static LocalTime localTime(@Nonnull final GwtLocalTimeModel time) {
		// Millis of day must fall within one day (0 to 86,399,999).
		return LocalTime.fromMillisOfDay(time.getMiliseconds());
	}

	@Nonnull
	public static LocalDateTime localDateTime(@Nonnull final GwtLocalDateModel date, @Nonnull final GwtLocalTimeModel time) {
		return localDate(date).toLocalDateTime(localTime(time));
	}
}
