/*
 * Local date-time plus an offset that setOffset checks every time it is set, including from each
 * constructor. Equality and hashing add the offset to the parent's date-and-time comparison, so
 * two values with the same date and time but different offsets differ.
 */
package org.syravel.commons.gwt.shared.model.time;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Range;

import javax.annotation.Nonnull;

public class GwtDateTimeModel extends GwtLocalDateTimeModel {

	/**
	 * 24*60*60*1000 - 1 = 86,399,999.
	 */
	public static final int BOUND = 24 * 60 * 60 * 1000 - 1;

	/**
	 * The open range excludes both ends, so -86,399,999 and 86,399,999 are rejected, while
	 * 86,399,998 passes.
	 */
	public static final Range<Integer> RANGE = Range.open(-BOUND, BOUND);

	private int offset;

	public GwtDateTimeModel() {
		super();
		setOffset(0);
	}

	public GwtDateTimeModel(@Nonnull GwtLocalDateModel date, @Nonnull GwtLocalTimeModel time, int secondsOffset) {
		super(date, time);
		setOffset(secondsOffset);
	}

	public GwtDateTimeModel(@Nonnull GwtLocalDateTimeModel dateTime, int secondsOffset) {
		super(dateTime.getDate(), dateTime.getTime());
		setOffset(secondsOffset);
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		// Throws IllegalArgumentException when the offset is outside RANGE. The field is assigned
		// only after the check passes, so it keeps its old value on failure.
		Preconditions.checkArgument(RANGE.contains(offset));
		this.offset = offset;
	}

	@Override
	public String toString() {
		return MoreObjects
				.toStringHelper(this)
				.add("super", super.toString()) //$NON-NLS-1$
				.add("offset", offset) //$NON-NLS-1$
				.toString();
	}

	@Override
	public int hashCode() {
		// Combines the parent's date-and-time hash with the offset, so values that are equal under
		// equals hash alike.
		return Objects.hashCode(
				super.hashCode(),
				(long) getOffset());
	}

	@Override
	public boolean equals(final Object object) {
		if (object instanceof GwtDateTimeModel) {
			// The parent's equals compares exact classes, so this is reached only for another
			// GwtDateTimeModel and then compares date and time.
			if (!super.equals(object)) {
				return false;
			}
			final GwtDateTimeModel that = (GwtDateTimeModel) object;
			return Objects.equal(this.getOffset(), that.getOffset());
		}
		return false;
	}
}
