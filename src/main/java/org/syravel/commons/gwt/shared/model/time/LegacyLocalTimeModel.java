package org.syravel.commons.gwt.shared.model.time;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * The model that represents time of day in the system.
 */
@Deprecated
public class LegacyLocalTimeModel extends LegacyDateModel {

	private static final long serialVersionUID = -7212458218351299483L;

	/**
	 * The default constructor.
	 */
	public LegacyLocalTimeModel() {
		super();
	}

	/**
	 * Constructs model from <code>Date</code> object
	 *
	 * @param date
	 *            {@link Date} object to use as a value of model
	 */
	public LegacyLocalTimeModel(@Nonnull final Date date) {
		super(date);
	}

	/**
	 * Constructs model from hour and minutes
	 *
	 * @param hour
	 *            hour of day to use
	 * @param minutes
	 *            minutes of hour to use
	 */
	public LegacyLocalTimeModel(final int hour, final int minutes) {
		// Milliseconds from the epoch in UTC, so 9:30 gives 570 minutes, or 34,200,000 ms. Int
		// arithmetic with no range check: hour 25 rolls into the next day, and local-zone display
		// shifts the time.
		super(new Date((hour * 60 + minutes) * 60 * 1000));
	}

}
