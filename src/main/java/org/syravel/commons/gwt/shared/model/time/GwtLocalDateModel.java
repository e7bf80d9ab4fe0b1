/*
 * Day, month and year value with per-field range checks in the main constructor, field-wise
 * equality and hashing, and ordering by year, then month, then day.
 */
package org.syravel.commons.gwt.shared.model.time;

import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class GwtLocalDateModel implements Comparable<GwtLocalDateModel> {

	private int day;

	private int month;

	private int year;

	public GwtLocalDateModel() {
		// The default is day 1 of month 1 in year -270000, the lowest year the checks allow.
		this(1, 1, -270000);
	}

	public GwtLocalDateModel(final int day, final int month, final int year) {
		// Each field is checked only on its own, so day 31 in month 2 passes. Any value out of
		// range throws IllegalArgumentException.
		Preconditions.checkArgument(day >= 1 && day <= 31);
		Preconditions.checkArgument(month >= 1 && month <= 12);
		Preconditions.checkArgument(year >= -270000 && year <= 270000);
		this.day = day;
		this.month = month;
		this.year = year;
	}

	public GwtLocalDateModel(@Nonnull final GwtLocalDateModel date) {
		// Runs the same range checks again, so copying a date whose setters stored out-of-range
		// values throws.
		this(date.getDay(), date.getMonth(), date.getYear());
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Setters assign directly and skip the constructor's range checks.
	 */
	public void setDay(final int day) {
		this.day = day;
	}

	public void setMonth(final int month) {
		this.month = month;
	}

	public void setYear(final int year) {
		this.year = year;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(
				getDay(),
				getMonth(),
				getYear());
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof GwtLocalDateModel) {
			final GwtLocalDateModel that = (GwtLocalDateModel) object;
			return Objects.equal(this.getDay(), that.getDay())
					&& Objects.equal(this.getMonth(), that.getMonth())
					&& Objects.equal(this.getYear(), that.getYear());
		}
		return false;
	}

	@Override
	public String toString() {
		// Fields are not padded: day 5, month 3, year 7 prints as "7-3-5".
		return Joiner.on('-').join(year, month, day);
	}

	@Override
	public int compareTo(final GwtLocalDateModel o) {
		// The sign orders by year, then by month, then by day. For example, month 2 against month
		// 1 in the same year gives 1 whatever the days are. Within the constructor's ranges the
		// subtractions cannot overflow.
		int delta = getYear() - o.getYear();
		if (delta == 0) {
			delta = getMonth() - o.getMonth();
			if (delta == 0) {
				delta = getDay() - o.getDay();
			}
		}
		return delta;

	}

}
