/*
 * Converts dates and times between the GWT shared models, Joda-Time and java.time, field by field,
 * and maps a MomentKey to a Joda DurationFieldType. The GWT-to-library methods build a date and a
 * time separately and then join them, so each overload for a date-time is a thin wrapper over the
 * date and time methods. Times travel at millisecond precision: anything finer in java.time is cut
 * off. The class holds no state beyond a logger, so all methods can be called in any order.
 */
package org.syravel.commons.gwt.server.tool;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.syravel.commons.gwt.shared.model.time.GwtDateTimeModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateTimeModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalTimeModel;
import org.syravel.commons.gwt.shared.tools.MomentKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

public final class ServerDates {

	/**
	 * Used only when duration meets a MomentKey it has no case for.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ServerDates.class);

	private ServerDates() {
		// just utility
	}

	@Nonnull
	public static LocalDateTime localJodaDateTime(@Nonnull GwtLocalDateTimeModel dateTime) {
		return localJodaDateTime(dateTime.getDate(), dateTime.getTime());
	}

	@Nonnull
	public static java.time.LocalDateTime localDateTime(@Nonnull GwtLocalDateTimeModel dateTime) {
		return localDateTime(dateTime.getDate(), dateTime.getTime());
	}

	@Nonnull
	public static GwtLocalDateTimeModel localJodaDateTime(@Nonnull LocalDateTime dateTime) {
		return new GwtLocalDateTimeModel(localJodaDate(dateTime.toLocalDate()), localJodaTime(dateTime.toLocalTime()));
	}

	@Nonnull
	public static GwtLocalDateTimeModel localDateTime(@Nonnull java.time.LocalDateTime dateTime) {
		return new GwtLocalDateTimeModel(localDate(dateTime.toLocalDate()), localTime(dateTime.toLocalTime()));
	}

	@Nonnull
	public static LocalDate localJodaDate(@Nonnull GwtLocalDateModel date) {
		return new LocalDate(date.getYear(), date.getMonth(), date.getDay());
	}

	@Nonnull
	public static java.time.LocalDate localDate(@Nonnull GwtLocalDateModel date) {
		return java.time.LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
	}

	@Nonnull
	public static GwtLocalDateModel localJodaDate(@Nonnull LocalDate date) {
		// The model constructor takes day, month, year, the reverse of the getter order used when
		// reading it; the month is 1-based, matching getMonthValue.
		return new GwtLocalDateModel(date.getDayOfMonth(), date.getMonthOfYear(), date.getYear());
	}

	@Nonnull
	public static GwtLocalDateModel localDate(@Nonnull java.time.LocalDate date) {
		return new GwtLocalDateModel(date.getDayOfMonth(), date.getMonthValue(), date.getYear());
	}

	@Nonnull
	public static LocalTime localJodaTime(@Nonnull GwtLocalTimeModel time) {
		// Folds the fields into milliseconds since midnight, e.g. 13:05:30.250 gives
		// ((13*60+5)*60+30)*1000+250 = 47,130,250; the largest valid time, 23:59:59.999, is
		// 86,399,999 and still fits an int.
		return LocalTime.fromMillisOfDay((((time.getHour() * 60 + time.getMinute()) * 60 + time.getSecond()) * 1000) + time.getMillisecond());
	}

	@Nonnull
	public static java.time.LocalTime localTime(@Nonnull GwtLocalTimeModel time) {
		// The model carries milliseconds while java.time wants nanoseconds, so 250 ms becomes
		// 250,000,000 ns.
		return java.time.LocalTime.of(time.getHour(), time.getMinute(), time.getSecond(), time.getMillisecond() * 1_000_000);
	}

	@Nonnull
	public static GwtLocalTimeModel localJodaTime(@Nonnull LocalTime time) {
		return new GwtLocalTimeModel(time.getHourOfDay(), time.getMinuteOfHour(), time.getSecondOfMinute(), time.getMillisOfSecond());
	}

	@Nonnull
	public static GwtLocalTimeModel localTime(@Nonnull java.time.LocalTime time) {
		// Integer division drops sub-millisecond precision, e.g. 123,456,789 ns gives 123 ms.
		return new GwtLocalTimeModel(time.getHour(), time.getMinute(), time.getSecond(), time.getNano() / 1_000_000);
	}

	@Nonnull
	public static LocalDateTime localJodaDateTime(@Nonnull GwtLocalDateModel date, @Nonnull GwtLocalTimeModel time) {
		return localJodaDate(date).toLocalDateTime(localJodaTime(time));
	}

	@Nonnull
	public static java.time.LocalDateTime localDateTime(@Nonnull GwtLocalDateModel date, @Nonnull GwtLocalTimeModel time) {
		return java.time.LocalDateTime.of(localDate(date), localTime(time));
	}

	public static LocalDate localJavaJodaDate(@Nonnull java.time.LocalDate date) {
		return new LocalDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
	}

	public static DateTime javaJodaDateTime(@Nonnull java.time.LocalDate date, @Nonnull ZoneId zone) {
		// Uses the zone's first moment of the date, which Joda moves past midnight when the zone
		// skips midnight that day.
		return localJavaJodaDate(date).toDateTimeAtStartOfDay(javaJodaTimeZone(zone));
	}

	public static ZonedDateTime jodaJavaDateTime(@Nonnull DateTime dateTime) {
		// Rebuilds from the wall-clock fields with nanoseconds fixed at 0, so milliseconds are
		// lost, e.g. 10:15:30.750 becomes 10:15:30.000; in a daylight-saving overlap
		// ZonedDateTime.of picks the earlier offset.
		return ZonedDateTime.of(dateTime.getYear(),
								dateTime.getMonthOfYear(),
								dateTime.getDayOfMonth(),
								dateTime.getHourOfDay(),
								dateTime.getMinuteOfHour(),
								dateTime.getSecondOfMinute(),
								0,
								ZoneId.of(dateTime.getZone().getID()));
	}

	public static DateTimeZone javaJodaTimeZone(@Nonnull ZoneId zone) {
		return DateTimeZone.forID(zone.getId());
	}

	@Nonnull
	public static Date date(@Nonnull GwtDateTimeModel dateTime) {
		final java.time.LocalDateTime localDateTime = localDateTime(dateTime.getDate(), dateTime.getTime());
		// The model offset is in milliseconds and is cut to whole seconds, e.g. 7,200,000 gives
		// +02:00, so 12:00 local yields 10:00 UTC; ZoneOffset rejects offsets beyond eighteen
		// hours.
		final OffsetDateTime offsetDateTime = OffsetDateTime.of(localDateTime, ZoneOffset.ofTotalSeconds(dateTime.getOffset() / 1000));
		return Date.from(offsetDateTime.toInstant());
	}

	public static DurationFieldType duration(@Nonnull MomentKey timeUnit) {
		// A null unit throws NullPointerException here before any case is tried.
		switch (timeUnit) {
		case YEARS:
			return DurationFieldType.years();
		case MONTHS:
			return DurationFieldType.months();
		case WEEKS:
			return DurationFieldType.weeks();
		case DAYS:
			return DurationFieldType.days();
		case HOURS:
			return DurationFieldType.hours();
		case MINUTES:
			return DurationFieldType.minutes();
		case SECONDS:
			return DurationFieldType.seconds();
		case MILLISECONDS:
			return DurationFieldType.millis();

		default:
			// Reached for any MomentKey constant without a case above; the error is logged before
			// being thrown so it shows up even if a caller swallows it.
			final FormattingTuple tuple = MessageFormatter.format("Can't resolve the duration unit: {}", timeUnit);
			final IllegalStateException e = new IllegalStateException(tuple.getMessage());
			LOGGER.error(tuple.getMessage(), e);
			throw e;
		}
	}
}
