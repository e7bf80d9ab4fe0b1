/*
 * Declares localized text templates for GWT; GWT generates the implementation, replacing each {n}
 * in the default pattern with the nth argument.
 */
package org.syravel.commons.gwt.client.base.resource;

import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.tools.MomentKey;

public interface FormatText extends Messages {

	@Nonnull
	@DefaultMessage("Error: {0}")
	String error(Throwable error);

	@Nonnull
	@DefaultMessage("{0} ({1})")
	String printWeek(Integer weeknumber, String dateofmonday);

	/**
	 * Both ends must lie in the same month, so the month name appears once; rangeSameMonth(3, 7,
	 * "May") gives "3-7 May".
	 */
	@Nonnull
	@DefaultMessage("{0}-{1} {2} {3}")
	String rangeSameMonthWithYear(int fromDate, int toDate, String month, int year);

	@Nonnull
	@DefaultMessage("{0}-{1} {2}")
	String rangeSameMonth(int fromDate, int toDate, String month);

	@Nonnull
	@DefaultMessage("{0} - {1} {2}")
	String rangeWithYear(String fromDate, String toDate, int year);

	@Nonnull
	@DefaultMessage("{0} - {1}")
	String range(String fromDate, String toDate);

	@Nonnull
	@DefaultMessage("{0} {1}-{2}")
	String rangeSameDay(String day, String time1, String time2);

	@Nonnull
	@DefaultMessage("/{0}")
	String page(String text);

	@Nonnull
	@DefaultMessage("Ask to fire event {0}")
	String logFire(String eventName);

	@Nonnull
	@DefaultMessage("Fire event {0}")
	String logFireIm(String eventName);

	@Nonnull
	@DefaultMessage("Scroll possition is {0}")
	String logScroll(int pos);

	/**
	 * Picks the pattern by count: 0 gives an empty string, 1 gives "1 singular", and any other
	 * count uses the plural, so 3 gives "3 plural".
	 */
	@Nonnull
	@DefaultMessage("{0,number} {2}")
	@AlternateMessage({ "=0", "", "=1", "{0,number} {1}" })
	String str(@PluralCount int count, String singular, String plural);

	@Nonnull
	@DefaultMessage("Can not calculate millisecond duration for abstract {0}")
	String wrongDurationKey(MomentKey key);

	/**
	 * Joins the five parts with hyphens in argument order.
	 */
	@Nonnull
	@DefaultMessage("{0}-{1}-{2}-{3}-{4}")
	String appId(String timeLow, String timeMid, String timeHighAndVersion, String variantAndSequence, String node);
}
