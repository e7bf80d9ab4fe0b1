package org.syravel.commons.gwt.shared.tools;

/**
 * Conversions between HTML colors in the "#RRGGBB" form and {@link Rgb}; GWT compatible.
 */
public final class Colors {

	private Colors() {
		// just utility
	}

	/**
	 * Reads "#RRGGBB", upper or lower case hex digits, e.g. "#F0F8FF" gives 240, 248, 255.
	 */
	public static Rgb html2rgb(final String html) {
		return new Rgb(channel(html, 1), channel(html, 3), channel(html, 5));
	}

	/**
	 * Writes "#RRGGBB" with upper case hex digits.
	 */
	public static String rgb2html(final Rgb rgb) {
		return new StringBuilder("#").append(hex(rgb.getR())).append(hex(rgb.getG())).append(hex(rgb.getB())).toString();
	}

	private static int channel(final String html, final int start) {
		// Offsets 1, 3 and 5 skip the '#'. A shorter string throws
		// StringIndexOutOfBoundsException, and a non-hex digit throws NumberFormatException.
		return Integer.parseInt(html.substring(start, start + 2), 16);
	}

	private static String hex(final int channel) {
		final String result = Integer.toHexString(channel).toUpperCase();
		// Pads to two digits, so 10 gives "A" and then "0A"; a value above 255 gives three digits.
		return result.length() < 2 ? "0" + result : result;
	}

}
