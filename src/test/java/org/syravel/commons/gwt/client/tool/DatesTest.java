/*
 * Checks the client date helper Dates on GwtLocalDateModel values against java.time and Calendar
 * in the JVM's default time zone. For year and month steps, change clamps the day to the target
 * month's length. Days, weeks, hours and minutes roll over into the next months and years. The
 * last test chains today, change and toDate as the cookie expiry does.
 */
package org.syravel.commons.gwt.client.tool;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.shared.tools.MomentKey;

/**
 * The client date helper: the locale cookie of AbstractAppController expires one year from today
 * through Dates.change(Dates.today(), 1, MomentKey.YEARS) and Dates.toDate.
 */
public class DatesTest {

	@Test
	public void todayIsTheLocalDate() {
		final LocalDate now = LocalDate.now();
		// GwtLocalDateModel takes day, month, year in that order, the reverse of LocalDate.of.
		assertEquals(new GwtLocalDateModel(now.getDayOfMonth(), now.getMonthValue(), now.getYear()), Dates.today());
	}

	@Test
	public void toDateIsTheStartOfTheLocalDay() {
		final Calendar calendar = Calendar.getInstance();
		// 7 March 2021; Calendar months start at zero, so March is Calendar.MARCH, and the time
		// must be local midnight.
		calendar.setTime(Dates.toDate(new GwtLocalDateModel(7, 3, 2021)));
		assertEquals(2021, calendar.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
		assertEquals(7, calendar.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, calendar.get(Calendar.MINUTE));
	}

	@Test
	public void yearsAndMonthsKeepTheDayUnlessTheMonthIsShorter() {
		assertEquals(new GwtLocalDateModel(15, 6, 2021), Dates.change(new GwtLocalDateModel(15, 6, 2020), 1, MomentKey.YEARS));
		// 2021 has no 29 February, so the day clamps to 28; likewise 31 January plus a month
		// clamps to 29 February in leap 2020, and 31 December 2020 plus 13 months lands on 31
		// January 2022.
		assertEquals(new GwtLocalDateModel(28, 2, 2021), Dates.change(new GwtLocalDateModel(29, 2, 2020), 1, MomentKey.YEARS));
		assertEquals(new GwtLocalDateModel(29, 2, 2020), Dates.change(new GwtLocalDateModel(31, 1, 2020), 1, MomentKey.MONTHS));
		assertEquals(new GwtLocalDateModel(30, 11, 2020), Dates.change(new GwtLocalDateModel(31, 1, 2021), -2, MomentKey.MONTHS));
		assertEquals(new GwtLocalDateModel(31, 1, 2022), Dates.change(new GwtLocalDateModel(31, 12, 2020), 13, MomentKey.MONTHS));
	}

	@Test
	public void daysWeeksAndSmallerUnitsRollOverMonthsAndYears() {
		assertEquals(new GwtLocalDateModel(1, 1, 2021), Dates.change(new GwtLocalDateModel(31, 12, 2020), 1, MomentKey.DAYS));
		assertEquals(new GwtLocalDateModel(24, 12, 2020), Dates.change(new GwtLocalDateModel(7, 1, 2021), -2, MomentKey.WEEKS));
		// 48 hours after 31 December 2020 is two days on, 2 January 2021, while 59 minutes stays
		// within the same date.
		assertEquals(new GwtLocalDateModel(2, 1, 2021), Dates.change(new GwtLocalDateModel(31, 12, 2020), 48, MomentKey.HOURS));
		assertEquals(new GwtLocalDateModel(31, 12, 2020), Dates.change(new GwtLocalDateModel(31, 12, 2020), 59, MomentKey.MINUTES));
	}

	@Test
	public void theCookieExpiryIsOneYearFromToday() {
		final Date expire = Dates.toDate(Dates.change(Dates.today(), 1, MomentKey.YEARS));
		final LocalDate inAYear = LocalDate.now().plusYears(1);
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(expire);
		assertEquals(inAYear.getYear(), calendar.get(Calendar.YEAR));
		// Calendar months are zero-based, hence the +1 to match LocalDate's month value.
		assertEquals(inAYear.getMonthValue(), calendar.get(Calendar.MONTH) + 1);
		assertEquals(inAYear.getDayOfMonth(), calendar.get(Calendar.DAY_OF_MONTH));
	}

}
