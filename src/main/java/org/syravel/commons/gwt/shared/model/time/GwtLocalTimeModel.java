/*
 * Time of day held as hour, minute, second and millisecond. Every constructor folds its inputs
 * into one millisecond count and splits that count back into fields. Ordering compares the fields
 * from hour down to millisecond.
 */
package org.syravel.commons.gwt.shared.model.time;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;

public class GwtLocalTimeModel implements Comparable<GwtLocalTimeModel> {

	@Nonnull
	public static final GwtLocalTimeModel DAY_START = new GwtLocalTimeModel();

	private int hour;

	private int minute;

	private int second;

	private int millisecond;

	public GwtLocalTimeModel() {
		this(0);
	}

	public GwtLocalTimeModel(final int miliseconds) {
		// Wraps at one day: 90,000,000 becomes 3,600,000, which is 1:00:00.000. Java's remainder
		// keeps the sign, so -1000 gives second -1 with the other fields 0.
		int dayMiliseconds = miliseconds % (24 * 60 * 60 * 1000);
		millisecond = dayMiliseconds % 1000;
		int daySeconds = dayMiliseconds / 1000;
		second = daySeconds % 60;
		int dayMinutes = daySeconds / 60;
		minute = dayMinutes % 60;
		hour = dayMinutes / 60;
	}

	public GwtLocalTimeModel(final int hours, final int minutes) {
		this(hours, minutes, 0);
	}

	public GwtLocalTimeModel(final int hours, final int minutes, final int seconds) {
		this(hours, minutes, seconds, 0);
	}

	public GwtLocalTimeModel(final int hours, final int minutes, final int seconds, final int millisecond) {
		// Inputs are not range-checked and excess carries over: (1, 75, 0, 0) becomes 2:15. Totals
		// past a day wrap around, and hour values from 597 up overflow int before the wrap.
		this(((hours * 60 + minutes) * 60 + seconds) * 1000 + millisecond);
	}

	public int getHour() {
		return hour;
	}

	public void setHour(final int hour) {
		// Setters store values as given, without the carrying or wrapping the constructors do.
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(final int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(final int second) {
		this.second = second;
	}

	public int getMillisecond() {
		return millisecond;
	}

	public void setMillisecond(final int millisecond) {
		this.millisecond = millisecond;
	}

	@Override
	public String toString() {
		return MoreObjects
				.toStringHelper(this)
				.add("hour", hour) //$NON-NLS-1$
				.add("minute", minute) //$NON-NLS-1$
				.add("second", second) //$NON-NLS-1$
				.add("millisecond", millisecond) //$NON-NLS-1$
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares.
		return Objects.hashCode(hour, minute, second, millisecond);
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof GwtLocalTimeModel) {
			final GwtLocalTimeModel that = (GwtLocalTimeModel) object;
			return
					Objects.equal(this.hour, that.hour)
							&& Objects.equal(this.minute, that.minute)
							&& Objects.equal(this.second, that.second)
							&& Objects.equal(this.millisecond, that.millisecond);
		}
		return false;
	}

	@Override
	public int compareTo(final GwtLocalTimeModel o) {
		// Within the ranges the constructors produce, each field difference is small. For example,
		// 10:05 against 10:20 gives -15 from the minutes.
		int delta = getHour() - o.getHour();
		if (delta == 0) {
			delta = getMinute() - o.getMinute();
			if (delta == 0) {
				delta = getSecond() - o.getSecond();
				if (delta == 0) {
					delta = getMillisecond() - o.getMillisecond();
				}
			}
		}
		return delta;
	}
}
