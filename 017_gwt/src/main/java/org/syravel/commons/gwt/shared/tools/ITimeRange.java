package org.syravel.commons.gwt.shared.tools;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * A time range whose start and end are both declared non-null.
 */
public interface ITimeRange {

	@Nonnull
	Date getStart();

	@Nonnull
	Date getEnd();

}
