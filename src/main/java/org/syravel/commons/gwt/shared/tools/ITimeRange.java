package org.syravel.commons.gwt.shared.tools;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Define the time range
 */
@Deprecated
public interface ITimeRange {

	/**
	 * @return the start of time range
	 */
	@Nonnull Date getStart();

	/**
	 * @return the end of time range
	 */
	@Nonnull Date getEnd();

}
