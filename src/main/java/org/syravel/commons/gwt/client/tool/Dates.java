package org.syravel.commons.gwt.client.tool;

import java.util.Date;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.shared.tools.MomentKey;

/**
 * Date helper for the client, on the local dates of {@code shared.model.time}. Works with the
 * browser's time zone through {@link Date}, the only calendar the GWT client has.
 */
@SuppressWarnings("deprecation")
public final class Dates {

	private static final long SECOND = 1000L;
	private static final long MINUTE = 60L * SECOND;
	private static final long HOUR = 60L * MINUTE;

	private Dates() {
		// Hidden
	}

	/**
	 * Shortcut for today
	 *
	 * @return local date of today
	 */
	@Nonnull
	public static GwtLocalDateModel today() {
		return toLocalDate(new Date());
	}

	/**
	 * Start of the given local day.
	 *
	 * @param date local date
	 * @return midnight of that day in the local time zone
	 */
	@Nonnull
	public static Date toDate(@Nonnull final GwtLocalDateModel date) {
		return new Date(date.getYear() - 1900, date.getMonth() - 1, date.getDay());
	}

	/**
	 * Change date by amount of the given unit, like Calendar.add: a step in years or months keeps
	 * the day of month unless the new month is shorter, then it gives the month's last day (31-1
	 * plus one month is 28-2 or 29-2). Units below a day are added to the day's start.
	 *
	 * @param date date to start from
	 * @param amount amount of units, may be negative
	 * @param key unit
	 * @return new date
	 */
	@Nonnull
	public static GwtLocalDateModel change(@Nonnull final GwtLocalDateModel date, final int amount, @Nonnull final MomentKey key) {
		switch (key) {
		case YEARS:
			return monthDate(date.getYear() + amount, date.getMonth(), date.getDay());
		case MONTHS:
			final int months = date.getYear() * 12 + date.getMonth() - 1 + amount;
			final int year = months >= 0 ? months / 12 : (months - 11) / 12;
			return monthDate(year, months - year * 12 + 1, date.getDay());
		case WEEKS:
			return toLocalDate(new Date(date.getYear() - 1900, date.getMonth() - 1, date.getDay() + 7 * amount));
		case DAYS:
			return toLocalDate(new Date(date.getYear() - 1900, date.getMonth() - 1, date.getDay() + amount));
		case HOURS:
			return toLocalDate(new Date(toDate(date).getTime() + amount * HOUR));
		case MINUTES:
			return toLocalDate(new Date(toDate(date).getTime() + amount * MINUTE));
		case SECONDS:
			return toLocalDate(new Date(toDate(date).getTime() + amount * SECOND));
		case MILLISECONDS:
		default:
			return toLocalDate(new Date(toDate(date).getTime() + amount));
		}
	}

	/**
	 * The day is cut to the month's length.
	 */
	@Nonnull
	private static GwtLocalDateModel monthDate(final int year, final int month, final int day) {
		// Day 0 of the next month is the last day of this one.
		final int lastDay = new Date(year - 1900, month, 0).getDate();
		return new GwtLocalDateModel(Math.min(day, lastDay), month, year);
	}

	@Nonnull
	private static GwtLocalDateModel toLocalDate(@Nonnull final Date date) {
		return new GwtLocalDateModel(date.getDate(), date.getMonth() + 1, date.getYear() + 1900);
	}

}
