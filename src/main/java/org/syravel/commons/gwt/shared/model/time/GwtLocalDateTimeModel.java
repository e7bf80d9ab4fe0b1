/*
 * Pairs a date with a time and holds both by reference. Missing parts default to the earliest
 * allowed date and to midnight. Equality needs the exact same class and equal date and time, and
 * the hash combines both parts.
 */
package org.syravel.commons.gwt.shared.model.time;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;

public class GwtLocalDateTimeModel {

	@Nonnull
	private GwtLocalDateModel date;

	@Nonnull
	private GwtLocalTimeModel time;

	public GwtLocalDateTimeModel() {
		// Builds the lowest allowed date and midnight.
		this(new GwtLocalDateModel(), new GwtLocalTimeModel());
	}

	public GwtLocalDateTimeModel(@Nonnull final GwtLocalDateModel date) {
		// A date on its own gets a midnight time.
		this(date, new GwtLocalTimeModel());
	}

	public GwtLocalDateTimeModel(@Nonnull final GwtLocalDateModel date, @Nonnull final GwtLocalTimeModel time) {
		// Both parts are stored as given, so later changes made through the caller's references
		// show up here.
		this.date = date;
		this.time = time;
	}

	@Nonnull
	public GwtLocalDateModel getDate() {
		return date;
	}

	@Nonnull
	public GwtLocalTimeModel getTime() {
		return time;
	}

	public void setDate(@Nonnull final GwtLocalDateModel date) {
		this.date = date;
	}

	public void setTime(@Nonnull final GwtLocalTimeModel time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return MoreObjects
				.toStringHelper(this)
				.add("date", date) //$NON-NLS-1$
				.add("time", time) //$NON-NLS-1$
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes the same two parts that equals compares, so equal values hash alike.
		return Objects.hashCode(date, time);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact-class test means a GwtDateTimeModel never equals a plain
		// GwtLocalDateTimeModel, which keeps equals symmetric with the subclass.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		final GwtLocalDateTimeModel other = (GwtLocalDateTimeModel) obj;
		return Objects.equal(date, other.date) && Objects.equal(time, other.time);
	}
}
