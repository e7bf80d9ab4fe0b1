package org.syravel.commons.gwt.shared.tools;

import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.i18n.shared.DateTimeFormatInfo;
import com.google.gwt.i18n.shared.TimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.model.time.GwtDateTimeModel;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateTimeModel;
import org.syravel.commons.gwt.client.model.time.GwtLocalTimeModel;
import org.syravel.commons.gwt.client.model.time.LocalDateModel;
import org.syravel.commons.gwt.client.model.time.LocalTimeModel;

/**
 * High level date utility like calculation time overlap and {@link Calendar}
 * creating.
 */
public final class Dates {

    /** Day length in milliseconds. */
    public static final long DAY_LENGTH = 24L * 60L * 60L * 1000L;

    /**
     * Removes a run of y together with the non-letter characters around it, such as spaces or
     * commas. "MMM d, y" becomes "MMM d" and "y-MM-dd" becomes "MM-dd".
     */
    private static final String REMOVE_YEAR_PATTERN = "[^\\p{Alpha}]*y+[^\\p{Alpha}]*";

    /**
     * Same values as the Calendar fields, so they can be passed wherever a precision or field is
     * expected.
     */
    public static final int MINUTE = Calendar.MINUTE;
    public static final int MONTH = Calendar.MONTH;
    public static final int DAY_OF_MONTH = Calendar.DAY_OF_MONTH;
    public static final int DAY_OF_WEEK = Calendar.DAY_OF_WEEK;
    public static final int YEAR = Calendar.YEAR;
    public static final int HOUR_OF_DAY = Calendar.HOUR_OF_DAY;
    public static final int HOUR = Calendar.HOUR;
    public static final int SECOND = Calendar.SECOND;
    public static final int MILLISECOND = Calendar.MILLISECOND;

    private Dates() {
        // Hidden
    }

    public static GwtLocalDateTimeModel localDateTime(final Date dateTime) {
        return new GwtLocalDateTimeModel(dateTime);
    }

    public static GwtLocalDateTimeModel localDateTime(@Nonnull final Date date, @Nonnull final Date time) {
        return new GwtLocalDateTimeModel(date, time);
    }

    @Nonnull
    public static Calendar createCalendar(@Nonnull final Date date) {
        final Calendar result = createCalendar();
        result.setTime(date);
        return result;
    }

    @Nonnull
    public static Calendar createCalendar(@Nonnull final GwtLocalDateModel date) {
        final Calendar result = createCalendar();
        result.setTime(date.toDate());
        return result;
    }

    /**
     * Union {@link #createCalendar(Date, int)} and {@link #createTimeCalendar(Date, int)}
     * @param date
     * @param time
     * @return calendar filled by date and time
     */
    @Nonnull
    public static Calendar createCalendar(@Nonnull final Date date, @Nullable final Date time) {
        // The date is truncated to the start of its day, then the time's hour, minute, second and
        // millisecond are added on top. The date part of time is ignored, and a null time gives
        // midnight.
        final Calendar result = createCalendar(date, Calendar.DAY_OF_MONTH);
        if (time != null) {
            final Calendar timeCalendar = createTimeCalendar(time, Calendar.MILLISECOND);
            result.add(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
            result.add(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
            result.add(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));
            result.add(Calendar.MILLISECOND, timeCalendar.get(Calendar.MILLISECOND));
        }
        return result;
    }

    /**
     * Create calendar with custom precision.
     * All fields higher then this precision left as it was before precision cleanup.
     * Fields lover then this precision set to min possible.
     * @param date
     * @param precision
     * @return calendar precision
     */
    @Nonnull
    public static Calendar createCalendar(@Nonnull final Date date, final int precision) {
        final Calendar result = createCalendar(date);
        // Deliberate fall-through: each case also clears every finer field below it. YEAR resets
        // month, day, hour, minute, second and millisecond. HOUR behaves like HOUR_OF_DAY and
        // keeps the hour. WEEK_OF_YEAR goes to the week's first day at midnight. Any other field,
        // such as MILLISECOND, leaves all fields as they were.
        switch (precision) {
        case Calendar.WEEK_OF_YEAR:
            result.set(Calendar.DAY_OF_WEEK, result.getFirstDayOfWeek());
            return createCalendar(result.getTime(), Calendar.DAY_OF_MONTH);
        case Calendar.YEAR:
            result.set(Calendar.MONTH, Calendar.JANUARY);
        case Calendar.MONTH:
            result.set(Calendar.DAY_OF_MONTH, 1);
        case Calendar.DAY_OF_MONTH:
            result.set(Calendar.HOUR_OF_DAY, 0);
        case Calendar.HOUR:
        case Calendar.HOUR_OF_DAY:
            result.set(Calendar.MINUTE, 0);
        case Calendar.MINUTE:
            result.set(Calendar.SECOND, 0);
        case Calendar.SECOND:
            result.set(Calendar.MILLISECOND, 0);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Create calendar with custom precision.
     * All fields higher then this precision left as it was before precision cleanup.
     * Fields lover then this precision set to min possible.
     * @param date
     * @param precision
     * @return calendar precision
     */
    public static Calendar createCalendar(@Nonnull final GwtLocalDateModel date, final int precision) {
        final Calendar result = createCalendar(date);
        // Same fall-through truncation as the Date overload: each case clears every finer field.
        switch (precision) {
        case Calendar.YEAR:
            result.set(Calendar.MONTH, Calendar.JANUARY);
        case Calendar.MONTH:
            result.set(Calendar.DAY_OF_MONTH, 1);
        case Calendar.DAY_OF_MONTH:
            result.set(Calendar.HOUR_OF_DAY, 0);
        case Calendar.HOUR:
        case Calendar.HOUR_OF_DAY:
            result.set(Calendar.MINUTE, 0);
        case Calendar.MINUTE:
            result.set(Calendar.SECOND, 0);
        case Calendar.SECOND:
            result.set(Calendar.MILLISECOND, 0);
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Create calendar with only time fields (day, month and year fields set to min possible).
     * @param date
     * @param precision
     * @return calendar precision
     */
    public static Calendar createTimeCalendar(@Nonnull final Date date, final int precision) {
        final Calendar result = createCalendar(date);
        // Date fields are fixed to one constant day so that comparing two results compares time of
        // day only.
        result.set(Calendar.YEAR, 0);
        result.set(Calendar.MONTH, Calendar.JANUARY);
        result.set(Calendar.DAY_OF_MONTH, 1);
        // Only time precisions are handled. HOUR_OF_DAY itself is never cleared, so two results
        // differ only by time of day truncated below the precision.
        switch (precision) {
        case Calendar.HOUR:
        case Calendar.HOUR_OF_DAY:
            result.set(Calendar.MINUTE, 0);
        case Calendar.MINUTE:
            result.set(Calendar.SECOND, 0);
        case Calendar.SECOND:
            result.set(Calendar.MILLISECOND, 0);
            break;
        default:
            break;
        }
        return result;
    }

    public static Calendar createCalendar() {
        final Calendar result = new GregorianCalendar();
        result.setFirstDayOfWeek(findFirstDayOfWeek());
        // With at least 4 days required in the first week, week numbers follow ISO 8601 style when
        // the week starts on Monday.
        result.setMinimalDaysInFirstWeek(4);
        return result;
    }

    private static int findFirstDayOfWeek() {
        // GWT counts weekdays from 0, Calendar from 1; outside the client Monday is used
        return GWT.isClient() ? LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().firstDayOfTheWeek() + 1 : Calendar.MONDAY;
    }

    public static int getCurrentWeek() {
        return getWeek(createCalendar());
    }

    public static int getWeek(final GwtLocalDateModel date) {
        // The week number follows the first-day and minimal-days settings of createCalendar.
        return createCalendar(date.toDate()).get(Calendar.WEEK_OF_YEAR);
    }

    public static int getWeek(final Calendar date) {
        return date.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Calculate first day of current week.
     * @return first day of current week
     */
    @Nonnull
    public static GwtLocalDateModel getCurrentWeekStartDay() {
        return getCurrentWeekStartDay(0);
    }

    /**
     * Calculate first day 'weekOffset' week before / after current week.
     * @param weekOffset
     * @return first day of current week
     */
    @Nonnull
    public static GwtLocalDateModel getCurrentWeekStartDay(final int weekOffset) {
        final Calendar helper = createCalendar();
        // Moves within the current week, as set by the locale's first day of week. Adding
        // WEEK_OF_YEAR afterwards handles year boundaries.
        helper.set(Calendar.DAY_OF_WEEK, helper.getFirstDayOfWeek());
        if (weekOffset != 0) {
            helper.add(Calendar.WEEK_OF_YEAR, weekOffset);
        }
        return new GwtLocalDateModel(helper);
    }

    /**
     * Calculate first day of week from some day this week.
     * @param someDayInWeek
     * @return first day of current week
     */
    @Nonnull
    public static Calendar getWeekStartDay(@Nonnull final Date someDayInWeek) {
        final Calendar helper = createCalendar(someDayInWeek);
        // Keeps the time of day of someDayInWeek; only the day changes.
        helper.set(Calendar.DAY_OF_WEEK, helper.getFirstDayOfWeek());
        return helper;
    }

    @Nonnull
    public static Calendar getWeekEndDay(@Nonnull final Date someDayInWeek) {
        final Calendar helper = getWeekStartDay(someDayInWeek);
        // Next week's first day minus one day is this week's last day. The time of day is kept.
        helper.add(Calendar.WEEK_OF_YEAR, 1);
        helper.add(Calendar.DAY_OF_YEAR, -1);
        return helper;
    }

    public static void setTime(final Calendar calendar, final int hours, final int minutes) {
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        // Minute 59 is treated as the inclusive end of the hour: 23:59 becomes 23:59:59.999, while
        // any other minute gets :00.000. isDayEnd recognises this end-of-day value.
        calendar.set(Calendar.SECOND, minutes == 59 ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, minutes == 59 ? 999 : 0);
    }

    /**
     * Uses the local time zone fields of each Date. A null argument never matches.
     */
    public static boolean isSameDay(final Date one, final Date two) {
        if ((one == null) || (two == null)) {
            return false;
        }
        if (one.getYear() != two.getYear()) {
            return false;
        }
        if (one.getMonth() != two.getMonth()) {
            return false;
        }
        if (one.getDate() != two.getDate()) {
            return false;
        }
        return true;
    }

    public static boolean isSameDay(final GwtLocalDateModel o, final GwtLocalDateModel t) {
        // Null on either side gives false.
        return (o != null) && (t != null) && (o.getYear() == t.getYear()) && (o.getMonth() == t.getMonth()) && (o.getDay() == t.getDay());
    }

    /**
     * Compares year and day of year as each calendar sees them in its own time zone.
     */
    public static boolean isSameDay(final Calendar one, final Calendar two) {
        if ((one == null) || (two == null)) {
            return false;
        }
        if ((one.get(Calendar.YEAR) != two.get(Calendar.YEAR))) {
            return false;
        }
        if (one.get(Calendar.DAY_OF_YEAR) != two.get(Calendar.DAY_OF_YEAR)) {
            return false;
        }
        return true;
    }

    /**
     * True for the same local day, or when two is exactly midnight of the following day in the
     * same month.
     */
    public static boolean isSameDayOrNextDayZeroMinutes(final Date one, final Date two) {
        if ((one == null) || (two == null)) {
            return false;
        }
        if (one.getYear() != two.getYear()) {
            return false;
        }
        if (one.getMonth() != two.getMonth()) {
            return false;
        }
        // Different days in the same month still match when two falls on the next day at 00:00.
        if (one.getDate() != two.getDate()) {
            return nextDayZeroMinutes(one, two);
        }
        return true;
    }

    public static boolean nextDayZeroMinutes(final Date one, final Date two) {
        if ((one == null) || (two == null)) {
            return false;
        }
        if (one.getYear() != two.getYear()) {
            return false;
        }
        if (one.getMonth() != two.getMonth()) {
            return false;
        }
        if (one.getDate() + 1 != two.getDate()) {
            return false;
        }
        // Only hour and minute are checked; seconds may be nonzero.
        if ((0 == two.getHours()) && (0 == two.getMinutes())) {
            return true;
        }
        return false;
    }

    public static boolean zeroMinutes(final Date two) {
        if (two == null) {
            return false;
        }
        if ((0 == two.getHours()) && (0 == two.getMinutes())) {
            return true;
        }
        return false;
    }

    /**
     * Check if time of day range lies inside another time of day range (date part is ignored).
     * @param testTime
     * @param duration
     * @param startTime
     * @param endTime
     */
    public static boolean betweenTime(final Date testTime, final long duration, final Date startTime, final Date endTime) {
        // Only the milliseconds since local midnight of each date are compared, so the date parts
        // play no role.
        final long dayTime = Dates.getDayTime(testTime);
        return between(dayTime, dayTime + duration, Dates.getDayTime(startTime), Dates.getDayTime(endTime));
    }

    public static boolean between(final Date testDate, final Date startDate, final Date endDate, final long duration) {
        return between(testDate.getTime(), testDate.getTime(), startDate.getTime(), endDate.getTime() + duration);
    }

    public static boolean between(final Date start, final Date end, final ITimeRange range) {
        return between(start, end.getTime() - start.getTime(), range);
    }

    public static boolean between(final Date start, final long duration, final ITimeRange range) {
        return between(start.getTime(), duration, range);
    }

    public static boolean between(final long start, final long duration, final ITimeRange range) {
        return between(start, start + duration, range.getStart().getTime(), range.getEnd().getTime());
    }

    /**
     * Check in one time locate inside another.
     * @param start - checked time start
     * @param end - checked time end
     * @param rangeStart - start of outer time
     * @param rangeEnd - end of outer time
     */
    public static boolean between(final long start, final long end, final long rangeStart, final long rangeEnd) {
        // Both bounds are inclusive: [10,20] lies inside [10,20].
        return start >= rangeStart && end <= rangeEnd;
    }

    public static boolean between(final Date start, final long duration, final Date rangeStrart, final Date rangeEnd) {
        return between(start.getTime(), start.getTime() + duration, rangeStrart.getTime(), rangeEnd.getTime());
    }

    /**
     * Check interval overlap without any precision (second precision).
     * @param start - time range start minutes
     * @param end - time range end minutes
     * @param day - date when time range appear
     */
    public static boolean isOverlap(final Date start, final Date end, final Date day) {
        // The day is moved to local midnight and paired with a fixed DAY_LENGTH, so a day is
        // always taken as 24 hours long.
        final Calendar helper = createCalendar(day);
        setTime(helper, 0, 0);
        return isOverlap(start, end, helper.getTime(), DAY_LENGTH);
    }

    public static boolean isOverlap(final GwtLocalDateModel start1, final GwtLocalDateModel end1, final GwtLocalDateModel start2, final long duration2) {
        return isOverlap(start1.toDate(), end1.toDate(), start2.toDate(), duration2);
    }

    /**
     * Check interval overlap without any precision (second precision).
     * @param start1 - time range start minutes
     * @param end1 - time range end minutes
     */
    public static boolean isOverlap(final Date start1, final Date end1, final Date start2, final long duration2) {
        // The end is turned into a duration. An end before the start gives a negative duration.
        return isOverlap(start1, end1.getTime() - start1.getTime(), start2, duration2);
    }

    /**
     * Check interval overlap without any precision (second precision).
     * @param start1 - time range start minutes
     * @param duration1 - time range length
     * @return true if passed two interval overlaps
     */
    public static boolean isOverlap(final Date start1, final long duration1, final Date start2, final long duration2) {
        return isOverlap(start1.getTime(), duration1, start2.getTime(), duration2);
    }

    public static boolean isOverlap(final GwtLocalTimeModel start1, final long duration1, final GwtLocalTimeModel start2, final long duration2) {
        return isOverlap(start1.getMiliseconds(), duration1, start2.getMiliseconds(), duration2);
    }

    public static boolean isOverlap(final long s1, final long duration1, final long s2, final long duration2, final long graceTime) {
        final long f1 = s1 + duration1;
        final long f2 = s2 + duration2;
        // Common case
        return (f2 - s1 > graceTime) && (f1 - s2 > graceTime) && ((s2 <= s1 && f2 > s1) || (s2 > s1 && f2 <= f1) || (s2 < f1 && f2 >= f1));
    }

    /**
     * Intervals are half-open, [start, start + duration). Ranges that only touch do not overlap:
     * [0,10) and [10,20) give false.
     */
    public static boolean isOverlap(final long start1, final long duration1, final long start2, final long duration2) {
        final long finish1 = start1 + duration1;
        final long finish2 = start2 + duration2;
        // Common case
        return (start2 <= start1 && finish2 > start1) || (start2 > start1 && finish2 <= finish1) || (start2 < finish1 && finish2 >= finish1);
    }

    /**
     * Check interval overlap without any precision (second precision).
     * @param range1
     * @param range2
     * @return true if passed two interval overlaps
     */
    public static boolean isOverlap(final ITimeRange range1, final ITimeRange range2) {
        final long start1 = range1.getStart().getTime();
        final long duration1 = range1.getEnd().getTime() - start1;
        final long start2 = range2.getStart().getTime();
        final long duration2 = range2.getEnd().getTime() - start2;
        return isOverlap(start1, duration1, start2, duration2);
    }

    public static boolean isOverlap(final Date start1, final long duration1, final ITimeRange range) {
        final long start2 = range.getStart().getTime();
        final long duration2 = range.getEnd().getTime() - start2;
        return isOverlap(start1.getTime(), duration1, start2, duration2);
    }

    public static boolean isOverlap(final GwtLocalDateTimeModel start1, final long duration1, final ITimeRange range) {
        final long start2 = range.getStart().getTime();
        final long duration2 = range.getEnd().getTime() - start2;
        return isOverlap(start1.getMiliseconds(), duration1, start2, duration2);
    }

    /**
     * Check interval overlap without any precision (second precision) and optional grace time.
     * @param start1
     * @param duration1
     * @param range
     * @param graceTime optional offset what count as a valid
     * @return true if passed two interval overlaps
     */
    public static boolean isOverlap(final Date start1, final long duration1, final ITimeRange range, final long graceTime) {
        final long start2 = range.getStart().getTime();
        final long duration2 = range.getEnd().getTime() - start2;
        return isOverlap(start1.getTime(), duration1, start2, duration2, graceTime);
    }

    public static boolean isOverlap(final GwtLocalDateTimeModel start1, final long duration1, final ITimeRange range, final long graceTime) {
        final long start2 = range.getStart().getTime();
        final long duration2 = range.getEnd().getTime() - start2;
        return isOverlap(start1.getMiliseconds(), duration1, start2, duration2, graceTime);
    }

    public static boolean isOverlap(final Date start, final long duration, final List<? extends ITimeRange> ranges) {
        for (final ITimeRange range : ranges) {
            // Stops at the first overlapping range; an empty list gives false.
            if (isOverlap(start, duration, range)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOverlap(@Nonnull final GwtLocalDateTimeModel start, final long duration, @Nonnull final List<? extends ITimeRange> ranges) {
        for (final ITimeRange range : ranges) {
            if (isOverlap(start, duration, range)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOverlap(final Date start, final long duration, final List<? extends ITimeRange> occupiedTime, final long graceTime) {
        for (final ITimeRange range : occupiedTime) {
            if (isOverlap(start, duration, range, graceTime)) {
                // Stops at the first range that overlaps beyond the grace time; an empty list
                // gives false.
                return true;
            }
        }
        return false;
    }

    public static boolean isOverlap(final GwtLocalDateTimeModel start, final long duration, final List<? extends ITimeRange> occupiedTime, final long graceTime) {
        for (final ITimeRange range : occupiedTime) {
            if (isOverlap(start, duration, range, graceTime)) {
                return true;
            }
        }
        return false;
    }

    public static Date getDate(final Date start, final long duration) {
        return new Date(start.getTime() + duration);
    }

    public static String getDatePatternWithoutYear() {
        final String pattern = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().dateFormat();
        return pattern.replaceAll(REMOVE_YEAR_PATTERN, "");
    }

    public static String getDateLongPatternWithoutYear() {
        final String pattern = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().dateFormatLong();
        return pattern.replaceAll(REMOVE_YEAR_PATTERN, "");
    }

    public static boolean isHoursOverlap(final Date day, final ITimeRange range, final Date startTime, final long duration) {
        return isOverlap(setTime(day, range.getStart()), setTime(day, range.getEnd()), setTime(day, startTime), duration);
    }

    public static Date setTime(final Date day, final Date time) {
        final Calendar dayHelper = createCalendar(day);
        final Calendar timeHelper = createCalendar(time);
        // Only hour and minute come from time. Seconds and milliseconds are reset, or set to
        // 59.999 when the minute is 59.
        setTime(dayHelper, timeHelper.get(Calendar.HOUR_OF_DAY), timeHelper.get(Calendar.MINUTE));
        return dayHelper.getTime();
    }

    public static long getDayTime(final Date time) {
        return getDayTime(createCalendar(time));
    }

    public static long getDayTime(final Calendar time) {
        // Milliseconds since local midnight; 01:02:03.004 gives 3,723,004. The largest value,
        // 86,399,999, fits in an int.
        return ((((time.get(Calendar.HOUR_OF_DAY) * 60) + time.get(Calendar.MINUTE)) * 60) + time.get(Calendar.SECOND)) * 1000 + time.get(Calendar.MILLISECOND);
    }

    /**
     * Create date for the current day with the given millisecond day time.
     * @param dayTyme
     * @return current day with the given time
     */
    public static Date setDayTime(final long dayTyme) {
        final Calendar helper = createCalendar();
        final long fullSeconds = dayTyme / 1000L;
        final long fullMinutes = fullSeconds / 60L;
        // Hours are taken modulo 24 and the date stays today: 90,000,000 ms gives 01:00:00.000
        // today.
        helper.set(Calendar.HOUR_OF_DAY, (int) (fullMinutes / 60L % 24L));
        helper.set(Calendar.MINUTE, (int) (fullMinutes % 60L));
        helper.set(Calendar.SECOND, (int) (fullSeconds % 60L));
        helper.set(Calendar.MILLISECOND, (int) (dayTyme % 1000L));
        return helper.getTime();
    }

    /**
     * calculate difference between two dates with custom precision
     * @param date1
     * @param date2
     * @param precision
     * @return difference in milliseconds
     */
    public static long compareDateTime(@Nonnull final Date date1, @Nonnull final Date date2, final int precision) {
        // Both dates are truncated to the same precision first. The sign gives the order, and 0
        // means they are equal at that precision.
        final Calendar dayHelper1 = createCalendar(date1, precision);
        final Calendar dayHelper2 = createCalendar(date2, precision);
        return dayHelper1.getTimeInMillis() - dayHelper2.getTimeInMillis();
    }

    /**
     * calculate difference between two dates with custom precision
     * @param date1
     * @param date2
     * @param precision
     * @return difference in milliseconds
     */
    public static long compareDateTime(@Nonnull final GwtLocalDateTimeModel date1, @Nonnull final GwtLocalDateTimeModel date2, final int precision) {
        final Calendar dayHelper1 = createCalendar(date1.toDate(), precision);
        final Calendar dayHelper2 = createCalendar(date2.toDate(), precision);
        return dayHelper1.getTimeInMillis() - dayHelper2.getTimeInMillis();
    }

    /**
     * compare two dates with day precision
     * @param date1
     * @param date2
     * @return difference of the highest differing field (year, month or day)
     */
    public static long compareDate(@Nonnull final GwtLocalDateModel date1, @Nonnull final GwtLocalDateModel date2) {
        // Returns the difference of the first differing field, not a count of days. Two dates
        // three months apart with differing days return 3.
        if (date1.getYear() != date2.getYear()) {
            return date1.getYear() - date2.getYear();
        }
        if (date1.getMonth() != date2.getMonth()) {
            return date1.getMonth() - date2.getMonth();
        }
        return date1.getDay() - date2.getDay();
    }

    /**
     * compare two dates with custom precision,
     * @param date1
     * @param date2
     * @param precision (see precision meaning in Calendar: {@link Calendar#YEAR}, {@link Calendar#MONTH}, {@link Calendar#DAY_OF_MONTH} ...)
     * @return difference of the highest differing field down to the given precision
     */
    public static long compareDate(@Nonnull final GwtLocalDateModel date1, @Nonnull final GwtLocalDateModel date2, final int precision) {
        long result = 0;

        // Deliberate fall-through: the finer field's difference is computed first and then
        // replaced by any coarser field that differs. MONTH ignores the day, YEAR ignores month
        // and day, and any other precision returns 0.
        switch (precision) {
        case Calendar.MILLISECOND:
        case Calendar.SECOND:
        case Calendar.MINUTE:
        case Calendar.HOUR_OF_DAY:
        case Calendar.HOUR:
        case Calendar.DAY_OF_MONTH:
            result = date1.getDay() - date2.getDay();
        case Calendar.MONTH:
            if (date1.getMonth() != date2.getMonth()) {
                result = date1.getMonth() - date2.getMonth();
            }
        case Calendar.YEAR:
            if (date1.getYear() != date2.getYear()) {
                result = date1.getYear() - date2.getYear();
            }
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * calculate difference between two dates with custom precision
     * @param date1
     * @param date2
     * @param precision
     * @return difference in milliseconds
     */
    public static long compareTime(@Nonnull final Date date1, @Nonnull final Date date2, final int precision) {
        final Calendar dayHelper1 = createTimeCalendar(date1, precision);
        final Calendar dayHelper2 = createTimeCalendar(date2, precision);
        return dayHelper1.getTimeInMillis() - dayHelper2.getTimeInMillis();
    }

    /**
     * calculate difference between two times with custom precision
     * @param date1
     * @param date2
     * @param precision
     * @return difference in units of the given precision
     */
    public static long compareTime(@Nonnull final GwtLocalTimeModel date1, @Nonnull final GwtLocalTimeModel date2, final int precision) {
        long unit = 1;

        // unit becomes the unit length in ms: 3,600,000 for hours, 60,000 for minutes, 1,000 for
        // seconds and 1 for milliseconds. Unsupported precisions return 0, which callers read as
        // equal.
        switch (precision) {
        case Calendar.HOUR_OF_DAY:
        case Calendar.HOUR:
            unit *= 60;
        case Calendar.MINUTE:
            unit *= 60;
        case Calendar.SECOND:
            unit *= 1000;
        case Calendar.MILLISECOND:
            break;
        default:
            return 0;
        }

        // The millisecond difference is divided with truncation toward zero, so gaps shorter than
        // one unit give 0. 12:00:30 and 11:59:50 are equal at MINUTE precision.
        return (date1.getMiliseconds() - date2.getMiliseconds()) / unit;
    }

    /**
     * Guess the best format to print date range (consider with same/other year, month, day)
     * @param startTime
     * @param endTime
     * @param printYear include year in format
     * @return{@link String} with readable date range
     */
    public static String printDateRange(@Nonnull final Date startTime, @Nonnull final Date endTime, final boolean printYear) {
        final DateTimeFormat fy = DateTimeFormat.getFormat(LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().dateFormat());
        final DateTimeFormat f = DateTimeFormat.getFormat(getDatePatternWithoutYear());
        // Chooses the shortest form: one date, a day span within one month, two dates without year
        // within one year, or two full dates.
        if (isSameDay(startTime, endTime)) {
            return printYear ? fy.format(startTime) : f.format(startTime);
        } else if (isSameMonth(startTime, endTime)) {
            if (printYear) {
                // Fixed "d1-d2 Month Year" order, for example "3-7 March" followed by the end
                // date's year.
                return Strings.format("{0}-{1} {2} {3}", getField(startTime, Calendar.DAY_OF_MONTH), getField(endTime, Calendar.DAY_OF_MONTH), printMonth(startTime), getField(endTime, Calendar.YEAR));
            }
            return Strings.format("{0}-{1} {2}", getField(startTime, Calendar.DAY_OF_MONTH), getField(endTime, Calendar.DAY_OF_MONTH), printMonth(startTime));
        } else if (isSameYear(startTime, endTime)) {
            if (printYear) {
                return Strings.format("{0} - {1} {2}", f.format(startTime), f.format(endTime), getField(endTime, Calendar.YEAR));
            }
            return Strings.format("{0} - {1}", f.format(startTime), f.format(endTime));
        } else {
            if (printYear) {
                return Strings.format("{0} - {1}", fy.format(startTime), fy.format(endTime));
            }
            return Strings.format("{0} - {1}", f.format(startTime), f.format(endTime));
        }
    }

    /**
     * Guess the best format to print date range (consider with same/other year, month, day)
     * <b>With no year</b>
     * @param startTime
     * @param endTime
     * @return{@link String} with readable date range
     */
    public static String printDateRange(@Nonnull final Date startTime, @Nonnull final Date endTime) {
        return printDateRange(startTime, endTime, false);
    }

    public static String printDateTimeRange(final Date start, final long duration) {
        return printDateTimeRange(start, new Date(start.getTime() + duration));
    }

    public static String printDateTimeRange(final GwtLocalDateTimeModel start, final long duration) {
        return printDateTimeRange(start.toDate(), new Date(start.getMiliseconds() + duration));
    }

    public static String printDateTimeRange(final GwtLocalDateModel start, final long duration) {
        return printDateTimeRange(start.toDate(), new Date(start.toDate().getTime() + duration));
    }

    public static String printDateTimeRange(@Nonnull final GwtLocalDateModel start, @Nonnull final GwtLocalDateModel end) {
        return printDateTimeRange(start.toDate(), end.toDate());
    }

    public static String printDateTimeRange(@Nonnull final Date startTime, @Nonnull final Date endTime) {
        final String d = getDatePatternWithoutYear();
        final String t = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().timeFormatShort();
        // Equal date-times print a single time. Within one day, the time span is followed by the
        // abbreviated month and day.
        if (isSameDateTime(startTime, endTime, Calendar.MINUTE)) {
            final DateTimeFormat ft = DateTimeFormat.getFormat(t);
            return ft.format(startTime);
        } else if (isSameDay(startTime, endTime)) {
            final DateTimeFormat ft = DateTimeFormat.getFormat(t);
            return Strings.format("{0}-{1} {2}", ft.format(startTime), ft.format(endTime), printDayOfMonth(startTime));
        } else {
            final String p = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().dateTimeShort(t, d);
            final DateTimeFormat fp = DateTimeFormat.getFormat(p);
            return Strings.format("{0} - {1}", fp.format(startTime), fp.format(endTime));
        }
    }

    /**
     * Get weekday name by index
     * @param dayIndex - day index in the week, counted from the first day of week of the current locale (0 - 6)
     * @return {@link String} weekday name
     */
    @Nonnull
    public static String printWeekday(final int dayIndex) {
        final DateTimeFormatInfo info = LocaleInfo.getCurrentLocale().getDateTimeFormatInfo();
        // dayIndex is counted from the locale's first day of week. Adding that offset can exceed
        // 6, and the next line wraps it back by 7.
        final int requestedDay = dayIndex < 0 ? 0 : (dayIndex > 6 ? 6 : dayIndex + info.firstDayOfTheWeek());
        return info.weekdaysFullStandalone()[(requestedDay > 6) ? requestedDay - 7 : requestedDay];
    }

    public static String printWeek(final GwtLocalDateModel date) {
        return Strings.format("{0} ({1})", getWeek(date), printYear(date));
    }

    /**
     * @param date
     * @return full month name
     */
    public static String printMonth(@Nonnull final Date date) {
        return DateTimeFormat.getFormat(LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().formatMonthFull()).format(date);
    }

    /**
     * @param date
     * @return full month name
     */
    public static String printMonth(@Nonnull final GwtLocalDateModel date) {
        return printMonth(date.toDate());
    }

    public static String printYear(final GwtLocalDateModel date) {
        return printYear(date.toDate());
    }

    public static String printYear(final Date date) {
        return DateTimeFormat.getFormat(LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().formatYear()).format(date);
    }

    public static int getField(@Nonnull final Date date, final int field) {
        return createCalendar(date).get(field);
    }

    public static int getField(@Nonnull final GwtLocalDateModel date, final int field) {
        return createCalendar(date).get(field);
    }

    public static String printTimeRange(@Nonnull final Date startTime, @Nonnull final Date endTime) {
        return isSameTime(startTime, endTime) ? printTime(startTime) : Strings.format("{0} - {1}", printTime(startTime), printTime(endTime));
    }

    public static String printTimeRange(@Nonnull final GwtLocalTimeModel startTime, @Nonnull final GwtLocalTimeModel endTime) {
        return isSameTime(startTime, endTime) ? printTime(startTime) : Strings.format("{0} - {1}", printTime(startTime), printTime(endTime));
    }

    public static String printTimeRange(@Nonnull final GwtLocalTimeModel startTime, final long duration) {
        return printTimeRange(startTime, new GwtLocalTimeModel(startTime.getMiliseconds() + duration));
    }

    @Nonnull
    public static String printDate(@Nonnull final Date date) {
        final String p = getFormatInfo().dateFormatShort();
        final DateTimeFormat f = DateTimeFormat.getFormat(p);
        return f.format(date);
    }

    public static String printTime(@Nonnull final Date time) {
        final String p = getFormatInfo().timeFormatShort();
        final DateTimeFormat f = DateTimeFormat.getFormat(p);
        return f.format(time);
    }

    public static String printTime(final GwtLocalTimeModel time) {
        return printTime(time.toDate());
    }

    public static String printDateTime(@Nonnull final Date date) {
        return printDateTime(date, null);
    }

    public static String printDateTime(@Nonnull final Date date, @Nullable final TimeZone timeZone) {
        final String t = getFormatInfo().timeFormatShort();
        final String d = getFormatInfo().dateFormatShort();
        return DateTimeFormat.getFormat(getFormatInfo().dateTimeShort(t, d)).format(date, timeZone);
    }

    /**
     * Resolve timezone form {@link GwtDateTimeModel} itself, used to print date in origin timezone. Usually date time parsed separately.
     * @param date
     * @return {@link String} with readable date time
     */
    public static String printDateTime(@Nonnull final GwtDateTimeModel date) {
        return printDateTime(date.toDate(), date.getTimeZone());
    }

    @Nonnull
    public static String printDateTime(@Nonnull final GwtLocalDateModel startDate, @Nonnull final GwtLocalTimeModel startTime) {
        return printDateTime(new GwtLocalDateTimeModel(startDate, startTime));
    }

    public static String printDateTime(@Nonnull final GwtLocalDateTimeModel date) {
        return printDateTime(date.toDate());
    }

    public static String printDayOfMonth(@Nonnull final Date date) {
        return DateTimeFormat.getFormat(LocaleInfo.getCurrentLocale().getDateTimeFormatInfo().formatMonthAbbrevDay()).format(date);
    }

    public static String printDayOfMonth(@Nonnull final GwtLocalDateModel date) {
        return printDayOfMonth(date.toDate());
    }

    /**
     * Breaks duration into units, coarsest first, down to the given precision. Each line subtracts
     * the previous unit's share from d before dividing, so d always holds the remainder. isEnought
     * skips every unit finer than the precision. Example: 3,723,004 ms at MINUTE precision prints
     * "1 hour, 2 minutes"; the 3 s 4 ms are dropped.
     */
    public static String printDuration(final int duration, final int precision) {
        long d = duration;
        final int years = (int) (d / precision(Calendar.YEAR));
        final int months = isEnought(Calendar.MONTH, precision) ? 0 : (int) ((d -= years * precision(Calendar.YEAR)) / precision(Calendar.MONTH));
        final int days = isEnought(Calendar.DAY_OF_MONTH, precision) ? 0 : (int) ((d -= months * precision(Calendar.MONTH)) / precision(Calendar.DAY_OF_MONTH));
        final int hours = isEnought(Calendar.HOUR, precision) ? 0 : (int) ((d -= days * precision(Calendar.DAY_OF_MONTH)) / precision(Calendar.HOUR));
        final int minutes = isEnought(Calendar.MINUTE, precision) ? 0 : (int) ((d -= hours * precision(Calendar.HOUR)) / precision(Calendar.MINUTE));
        final int seconds = isEnought(Calendar.SECOND, precision) ? 0 : (int) ((d -= minutes * precision(Calendar.MINUTE)) / precision(Calendar.SECOND));
        final int milliseconds = isEnought(Calendar.MILLISECOND, precision) ? 0 : (int) ((d -= seconds * precision(Calendar.SECOND)) / precision(Calendar.MILLISECOND));

        final String join = Joiner.on(", ").skipNulls().join(str(years, BaseRs.TXT.year(), BaseRs.TXT.years()), //
                str(months, BaseRs.TXT.month(), BaseRs.TXT.months()), //
                str(days, BaseRs.TXT.day(), BaseRs.TXT.days()), //
                str(hours, BaseRs.TXT.hour(), BaseRs.TXT.hours()), //
                str(minutes, BaseRs.TXT.minute(), BaseRs.TXT.minutes()), //
                str(seconds, BaseRs.TXT.second(), BaseRs.TXT.seconds()), //
                str(milliseconds, BaseRs.TXT.millisecond(), BaseRs.TXT.milliseconds()));
        // str returns null for zero units and Joiner skips nulls, so an all-zero duration yields
        // an empty string. In that case "0" plus the precision's plural unit name is printed
        // instead.
        return join.isEmpty() ? defaultDuration(precision) : join;
    }

    private static String defaultDuration(final int precision) {
        switch (precision) {
        case Calendar.YEAR:
            return "0 " + BaseRs.TXT.years();
        case Calendar.MONTH:
            return "0 " + BaseRs.TXT.months();
        case Calendar.DAY_OF_MONTH:
            return "0 " + BaseRs.TXT.days();
        case Calendar.HOUR:
        case Calendar.HOUR_OF_DAY:
            return "0 " + BaseRs.TXT.hours();
        case Calendar.MINUTE:
            return "0 " + BaseRs.TXT.minutes();
        case Calendar.SECOND:
            return "0 " + BaseRs.TXT.seconds();
        default:
            return "0 " + BaseRs.TXT.milliseconds();
        }
    }

    /**
     * True when the unit is finer than the requested precision. This relies on the Calendar field
     * constants growing from YEAR through MONTH, DAY_OF_MONTH, HOUR, HOUR_OF_DAY and MINUTE to
     * SECOND and MILLISECOND.
     */
    private static boolean isEnought(final int current, final int target) {
        return target < current;
    }

    @Nonnull
    public static Date parseTimeToDate(@Nonnull final String value) {
        final String p = getFormatInfo().timeFormatShort();
        final DateTimeFormat f = DateTimeFormat.getFormat(p);
        return f.parse(value);
    }

    @Nonnull
    public static GwtLocalTimeModel parseTime(@Nonnull final String value) {
        return new GwtLocalTimeModel(parseTimeToDate(value));
    }

    /**
     * Zero gives null so the caller's Joiner leaves the unit out. One uses the singular name and
     * any other count the plural.
     */
    private static String str(final int unit, final String single, final String multiple) {
        switch (unit) {
        case 0:
            return null;
        case 1:
            return String.valueOf(unit) + ' ' + single;
        default:
            return String.valueOf(unit) + ' ' + multiple;
        }
    }

    public static long precision(final int unit) {
        switch (unit) {
        case Calendar.YEAR:
            return 365 * DAY_LENGTH;
        case Calendar.MONTH:
            return 30 * DAY_LENGTH;
        case Calendar.DAY_OF_YEAR:
        case Calendar.DAY_OF_MONTH:
        case Calendar.DAY_OF_WEEK:
        case Calendar.DAY_OF_WEEK_IN_MONTH:
            return DAY_LENGTH;
        case Calendar.HOUR_OF_DAY:
        case Calendar.HOUR:
            return 60 * 60 * 1000;
        case Calendar.MINUTE:
            return 60 * 1000;
        case Calendar.SECOND:
            return 1000;
        case Calendar.MILLISECOND:
            return 1;
        // Any field not listed counts as one second.
        default:
            return 1000;
        }
    }

    public static boolean isSameTime(@Nonnull final GwtLocalTimeModel oneTime, @Nonnull final GwtLocalTimeModel secondTime) {
        // Equal when less than one minute apart.
        return compareTime(oneTime, secondTime, Calendar.MINUTE) == 0;
    }

    public static boolean isSameTime(@Nonnull final Date oneTime, @Nonnull final Date secondTime) {
        // Times of day only, truncated to the minute; dates are ignored.
        return compareTime(oneTime, secondTime, Calendar.MINUTE) == 0;
    }

    public static boolean isSameTime(@Nonnull final Date startTime, @Nonnull final Date endTime, final int precision) {
        return compareTime(startTime, endTime, precision) == 0;
    }

    public static boolean isSameDateTime(@Nonnull final Date startTime, @Nonnull final Date endTime, final int precision) {
        return compareDateTime(startTime, endTime, precision) == 0;
    }

    public static boolean isSameWeek(@Nonnull final GwtLocalDateModel oneDate, @Nonnull final GwtLocalDateModel anotherDate) {
        return compareDateTime(oneDate.toDate(), anotherDate.toDate(), Calendar.WEEK_OF_YEAR) == 0;
    }

    public static boolean isSameMonth(@Nonnull final Date startTime, @Nonnull final Date endTime) {
        return compareDateTime(startTime, endTime, Calendar.MONTH) == 0;
    }

    public static boolean isSameYear(@Nonnull final Date startTime, @Nonnull final Date endTime) {
        return compareDateTime(startTime, endTime, Calendar.YEAR) == 0;
    }

    /**
     * Shortcut to {@link DateTimeFormatInfo} of the current locale
     */
    public static DateTimeFormatInfo getFormatInfo() {
        return LocaleInfo.getCurrentLocale().getDateTimeFormatInfo();
    }

    /**
     * Calculate date for end of day/month/year
     * @param period
     */
    public static Date getSurroundEnd(final int period) {
        return getSurroundEnd(new Date(), period);
    }

    /**
     * Calculate date for start of day/month/year
     * @param period
     */
    public static Date getSurroundStart(final int period) {
        return getSurroundStart(new Date(), period);
    }

    /**
     * Calculate date for end of day/month/year
     * @param date
     * @param period
     */
    public static Date getSurroundEnd(@Nonnull final Date date, final int period) {
        // Truncate to the start of the period, step one period forward, then go back 1 ms. For
        // MONTH, any day in February of a non-leap year yields 28 February 23:59:59.999.
        final Calendar calendar = createCalendar(date, period);
        calendar.add(period, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * Calculate date for end of day/month/year
     * @param date
     * @param period
     */
    @Nonnull
    public static GwtLocalDateModel getSurroundEnd(@Nonnull final GwtLocalDateModel date, final int period) {
        final Calendar calendar = createCalendar(date, period);
        calendar.add(period, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return new GwtLocalDateModel(calendar);
    }

    /**
     * Get previous precision for given precision
     * @param period
     */
    public static int getPrev(final int period) {
        switch (period) {
        case Calendar.YEAR:
            return Calendar.MONTH;
        case Calendar.MONTH:
            return Calendar.DAY_OF_MONTH;
        case Calendar.DAY_OF_MONTH:
            return Calendar.HOUR_OF_DAY;
        case Calendar.HOUR_OF_DAY:
        case Calendar.HOUR:
            return Calendar.MINUTE;
        case Calendar.MINUTE:
            return Calendar.SECOND;
        case Calendar.SECOND:
            return Calendar.MILLISECOND;
        default:
            // MILLISECOND and any unlisted field have no finer unit.
            throw new IllegalStateException("No pevious for miliseconds");
        }
    }

    /**
     * Get next precision for given precision
     * @param period
     */
    public static int getNext(final int period) {
        switch (period) {
        case Calendar.MONTH:
            return Calendar.YEAR;
        case Calendar.DAY_OF_MONTH:
            return Calendar.MONTH;
        case Calendar.HOUR_OF_DAY:
        case Calendar.HOUR:
            return Calendar.DAY_OF_MONTH;
        case Calendar.MINUTE:
            return Calendar.HOUR_OF_DAY;
        case Calendar.SECOND:
            return Calendar.MINUTE;
        case Calendar.MILLISECOND:
            return Calendar.SECOND;
        default:
            // YEAR and any unlisted field have no coarser unit.
            throw new IllegalStateException("No next for year");
        }
    }

    /**
     * Calculate date for start of day/month/year
     * @param date
     * @param period
     */
    public static Date getSurroundStart(@Nonnull final Date date, final int period) {
        final Calendar calendar = createCalendar(date, period);
        return calendar.getTime();
    }

    /**
     * Calculate date for start of day/month/year
     * @param date
     * @param period
     */
    @Nonnull
    public static GwtLocalDateModel getSurroundStart(@Nonnull final GwtLocalDateModel date, final int period) {
        // Only YEAR and MONTH change anything; any other period returns the same day. YEAR falls
        // through so the day is reset as well.
        int day = date.getDay();
        int month = date.getMonth();
        switch (period) {
        case Calendar.YEAR:
            month = 1;
        case Calendar.MONTH:
            day = 1;
            break;
        default:
            break;
        }
        return new GwtLocalDateModel(day, month, date.getYear());
    }

    @Nonnull
    public static Date change(final Date date, final int amount, final int field) {
        final Calendar calendar = createCalendar(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     *
     * @param date
     * @param amount
     * @return Date + amount
     */
    public static Date change(final Date date, final long amount) {
        return new Date(date.getTime() + amount);
    }

    /**
     *
     * @param time
     * @param amount
     * @return time + amount
     */
    @Nonnull
    public static GwtLocalTimeModel change(final GwtLocalTimeModel time, final long amount) {
        // A single wrap keeps the result in [0, DAY_LENGTH) as long as amount is at most one day
        // either way. 23:30 plus one hour gives 00:30.
        long value = time.getMiliseconds() + amount;
        if (value >= DAY_LENGTH) {
            value -= DAY_LENGTH;
        } else if (value < 0) {
            value += DAY_LENGTH;
        }
        return new GwtLocalTimeModel(value);
    }

    @Nonnull
    public static GwtLocalDateTimeModel change(final GwtLocalDateTimeModel dateTime, final long amount) {
        return new GwtLocalDateTimeModel(new Date(dateTime.getMiliseconds() + amount));
    }

    @Nonnull
    public static GwtLocalDateModel changeDay(@Nonnull final GwtLocalDateModel date, final int amount) {
        final Calendar helper = createCalendar(date);
        helper.add(Calendar.DAY_OF_MONTH, amount);
        return new GwtLocalDateModel(helper);
    }

    /**
     * change date by amount of the given calendar field
     * @param date
     * @param amount
     * @param field
     * @return GwtLocalDateModel
     */
    @Nonnull
    public static GwtLocalDateModel change(@Nonnull final GwtLocalDateModel date, final int amount, final int field) {
        final Calendar helper = createCalendar(date);
        helper.add(field, amount);
        return new GwtLocalDateModel(helper);
    }

    public static Date getDate(final LocalDateModel date, final LocalTimeModel time) {
        return createCalendar(date.getDate(), time.getDate()).getTime();
    }

    /**
     * Check if date is in the past taking into consideration precision
     * @param date date to check
     * @param precision find {@link Calendar} for meaning of possible precision values
     * @return <code>true</code> if date is in the past using given precision
     */
    public static boolean isPast(@Nonnull final Date date, final int precision) {
        // At MILLISECOND precision the current instant itself counts as past (>=). At coarser
        // precisions the date must be strictly before now after truncation.
        return precision == Calendar.MILLISECOND
                        ? System.currentTimeMillis() >= date.getTime()
                        : compareDateTime(date, new Date(), precision) < 0;
    }

    /**
     * Check if time is in the past taking into consideration precision
     * @param time time to check
     * @param precision find {@link Calendar} for meaning of possible precision values
     * @return <code>true</code> if time is in the past using given precision
     */
    public static boolean isTodayPast(@Nonnull final GwtLocalTimeModel time, final int precision) {
        return precision == Calendar.MILLISECOND
                        ? getDayTime(new Date()) >= time.getMiliseconds()
                        : compareTime(time, new GwtLocalTimeModel(), precision) < 0;
    }

    /**
     * Check if date is in the past taking into consideration precision
     * @param date date to check
     * @param precision find {@link Calendar} for meaning of possible precision values
     * @return <code>true</code> if date is in the past using given precision
     */
    public static boolean isPast(@Nonnull final GwtLocalDateTimeModel date, final int precision) {
        return precision == Calendar.MILLISECOND
                        ? System.currentTimeMillis() >= date.getMiliseconds()
                        : Dates.compareDateTime(date, new GwtLocalDateTimeModel(), precision) < 0;
    }

    /**
     * Check if date is in the past taking into consideration precision
     * @param date date to check
     * @param precision find {@link Calendar} for meaning of possible precision values
     * @return <code>true</code> if date is in the past using given precision
     */
    public static boolean isPast(@Nonnull final GwtLocalDateModel date, final int precision) {
        // Compares by calendar fields down to the given precision. Precisions finer than a day
        // behave like DAY_OF_MONTH.
        return compareDate(date, new GwtLocalDateModel(), precision) < 0;
    }

    /**
     * Check if date is in active precision (a day)
     * @param date date to check
     * @return <code>true</code> if date is in the past
     */
    public static boolean isPast(@Nonnull final GwtLocalDateModel date) {
        return compareDate(date, today()) < 0;
    }

    /**
     * find time span covering both ranges
     * @param range1 - first range
     * @param range2 - second range
     */
    public static ITimeRange merge(final ITimeRange range1, final ITimeRange range2) {
        // The returned range reads both ranges on every call, so later changes to range1 or range2
        // show up in it.
        return new ITimeRange() {
            @Override
            public Date getStart() {
                return early(range1.getStart(), range2.getStart());
            }

            @Override
            public Date getEnd() {
                return later(range1.getEnd(), range2.getEnd());
            }
        };
    }

    /**
     * Find start of two dates
     * @param start first date
     * @param start2 second date
     * @return lower date
     */
    @Nonnull
    public static Date early(@Nonnull final Date start, @Nonnull final Date start2) {
        // On equal instants start2 is returned.
        return start.getTime() < start2.getTime() ? start : start2;
    }

    /**
     * Find end of two dates
     * @param end first date
     * @param end2 second date
     * @return upper date
     */
    @Nonnull
    public static Date later(@Nonnull final Date end, @Nonnull final Date end2) {
        // On equal instants end is returned.
        return end.getTime() >= end2.getTime() ? end : end2;
    }

    /**
     * Calculate range (interval) duration
     * @param range
     * @return duration in milliseconds
     */
    public static long getDuration(final ITimeRange range) {
        return range.getEnd().getTime() - range.getStart().getTime();
    }

    public static boolean isDayEnd(@Nonnull final Date date) {
        final Calendar helper = createCalendar(date);
        final int h = helper.get(Calendar.HOUR_OF_DAY);
        final int m = helper.get(Calendar.MINUTE);
        final int s = helper.get(Calendar.SECOND);

        // Milliseconds are ignored, so 23:59:59.000 also counts as the end of the day.
        return h == 23 && m == 59 && s == 59;
    }

    public static boolean isDayStart(final Date date) {
        final Calendar helper = createCalendar(date);
        final int h = helper.get(Calendar.HOUR_OF_DAY);
        final int m = helper.get(Calendar.MINUTE);
        final int s = helper.get(Calendar.SECOND);

        // Milliseconds are ignored.
        return h == 0 && m == 0 && s == 0;
    }

    /**
     * Shortcut for today
     * @return {@link GwtLocalDateModel} for today
     */
    @Nonnull
    public static GwtLocalDateModel today() {
        // The current local date, with week settings from createCalendar.
        return new GwtLocalDateModel(createCalendar());
    }

    /**
     * Shortcut
     * @return proxy clone for dates
     */
    @Nonnull
    public static GwtLocalDateModel clone(final GwtLocalDateModel date) {
        return new GwtLocalDateModel(date);
    }

    /**
     * Shortcut for {@link DateTimeFormat#format(Date)}
     * @param date date to format
     * @param format format to use
     * @return formatted date as {@link String}
     */
    public static String format(final GwtLocalDateModel date, final DateTimeFormat format) {
        return format.format(date.toDate());
    }

    /**
     * Calculate number of weeks between {@link #today()} and given date
     * @param date date to compare with
     * @return number of weeks
     */
    public static int countWeeks(final GwtLocalDateModel date) {
        return countWeeks(today().toDate(), date.toDate());
    }

    /**
     * Calculate number of weeks between dates
     * @param date1 first date
     * @param date2 seconds date
     * @return number of weeks regards {@link Calendar#WEEK_OF_YEAR}
     */
    public static int countWeeks(@Nonnull final Date date1, @Nonnull final Date date2) {
        // Reversed arguments give the negated count, so the result is negative when date2 is
        // before date1.
        if (date2.before(date1)) {
            return -countWeeks(date2, date1);
        }

        // Both dates are moved to their week's first day at 00:00, so the loop counts week
        // boundaries crossed, not 7-day spans. With Monday as first day, Sunday to the next Monday
        // counts 1.
        final Calendar cal1 = getWeekStartDay(date1);
        setTime(cal1, 0, 0);
        final Calendar cal2 = getWeekStartDay(date2);
        setTime(cal2, 0, 0);
        int weeks = 0;
        final Date b = cal2.getTime();
        // One iteration per week, so the cost grows with the distance between the dates.
        while (cal1.getTime().before(b)) {
            // add another week
            cal1.add(Calendar.WEEK_OF_YEAR, 1);
            weeks++;
        }
        return weeks;
    }

    public static String printDuration(final long duration, final int precision) {
        // Durations above Integer.MAX_VALUE ms (about 24.8 days) are clamped to that value rather
        // than wrapped.
        return printDuration(Ints.saturatedCast(duration), precision);
    }

}
