package org.syravel.commons.gwt.server.service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractServiceImpl {

	/** Trailing digits of a name. */
	private static final Pattern NAME_PATTERN = Pattern.compile("(\\d)+$");

	/**
	 * Increments the trailing number of the name, or appends 1 if the name
	 * has none.
	 *
	 * @param name
	 *            the name
	 * @return the updated name
	 */
	protected static String updateName(final String name) {
		final Matcher matcher = NAME_PATTERN.matcher(name);
		if (matcher.find()) {
			final String group = matcher.group();
			// Leading zeros are dropped ("a007" becomes "a8"), and digit runs beyond int range
			// throw NumberFormatException.
			int count = Integer.parseInt(group);
			count++;
			return matcher.replaceAll(String.valueOf(count));
		}
		// A name without trailing digits gets "1" appended, so "abc" becomes "abc1".
		return name + 1;
	}

}
