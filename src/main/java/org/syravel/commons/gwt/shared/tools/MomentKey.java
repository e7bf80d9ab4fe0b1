package org.syravel.commons.gwt.shared.tools;

/**
 * Units of a time amount, from years down to milliseconds.
 */
public enum MomentKey {
	/**
	 * Declared from the largest unit to the smallest, so ordinal order follows unit size.
	 */
	YEARS, MONTHS, WEEKS, DAYS, HOURS, MINUTES, SECONDS, MILLISECONDS
}
