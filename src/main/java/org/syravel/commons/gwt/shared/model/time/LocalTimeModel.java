package org.syravel.commons.gwt.shared.model.time;

import java.util.Date;

import javax.annotation.Nonnull;

public class LocalTimeModel extends DateModel {

	private static final long serialVersionUID = -7212458218351299483L;

	public LocalTimeModel() {
		super();
	}

	/** Stores the time of day as milliseconds since the epoch. */
	public LocalTimeModel(int hour, int minutes) {
		// Example: 1:30 gives 90 minutes, so 5,400,000 ms; the product is int arithmetic before
		// widening to long.
		super(new Date((hour * 60 + minutes) * 60 * 1000));
	}

	public LocalTimeModel(@Nonnull Date date) {
		super(date);
	}

}
