/*
 * Joins street and number with a comma, dropping any part that is empty or null.
 */
package org.syravel.commons.gwt.client.tool;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

public class Addrs {
	public static final Joiner ADDR_JOINER = Joiner.on(", ").skipNulls();

	public static String createAddress(final String street, final String number) {
		// For example, ("Main", "5") gives "Main, 5", ("", "5") gives "5", and two empty parts
		// give "".
		return ADDR_JOINER.join(Strings.emptyToNull(street), Strings.emptyToNull(number));
	}

}
