/*
 * Builds dot-separated paths from enum constants.
 */
package org.syravel.commons.gwt.shared.model;

import javax.annotation.Nonnull;

public class Models {

	private Models() {}

	@Nonnull
	public static String path(@Nonnull Enum<?>... enums) {
		// Needs at least one argument, because an empty call throws on enums[0]. For example,
		// path(A, B) gives "A.B". Constants after the first are appended through toString, which
		// equals name unless an enum overrides it.
		final StringBuilder result = new StringBuilder(enums[0].name());
		for (int i = 1; i < enums.length; i++) {
			result.append('.').append(enums[i]);
		}
		return result.toString();
	}

}
