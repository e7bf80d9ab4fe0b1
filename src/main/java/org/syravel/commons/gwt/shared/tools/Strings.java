package org.syravel.commons.gwt.shared.tools;

import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

public class Strings {

	/**
	 * Null parts are skipped, so a single present part is returned without a separator.
	 */
	private static final Joiner ADDR_JOINER = Joiner.on(", ").skipNulls();

	/**
	 * Empty parts become null and are dropped: ("Main", "") gives "Main", and two empty parts give
	 * "".
	 */
	public static String createAddtess(final String street, final String number) {
		return ADDR_JOINER.join(com.google.common.base.Strings.emptyToNull(street),
				com.google.common.base.Strings.emptyToNull(number));
	}

	public static SafeHtml getSafeHtml(final String unsafeString, final String defaultValue) {
		final SafeHtmlBuilder builder = new SafeHtmlBuilder();
		// The default is appended as an HTML constant, not escaped, so it must already be valid
		// HTML.
		return (isEmpty(unsafeString) ? builder.appendHtmlConstant(defaultValue)
				: builder.appendEscaped(unsafeString)).toSafeHtml();
	}

	public static boolean isValuableAny(final String... values) {
		for (final String v : values) {
			if (isValuable(v)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null and whitespace-only strings both count as empty.
	 */
	public static boolean isEmpty(final String value) {
		return com.google.common.base.Strings.nullToEmpty(value).trim().isEmpty();
	}

	public static boolean isValuable(final String value) {
		return !isEmpty(value);
	}

	/**
	 * Substitutes the given arguments into the format string. Formatting is
	 * done on the client only; otherwise, or without arguments, the format is
	 * returned unchanged.
	 *
	 * @param format the format string
	 * @param args   the list of arguments passed to the formatter.
	 * @return A formatted string
	 */
	public static String format(final String format, final Object... args) {
		if (null == args || 0 == args.length) {
			return format;
		}
		// On the server the format is returned with its placeholders left in place.
		if (GWT.isClient()) {
			final JsArrayString newArray = newArray();
			for (final Object arg : args) {
				newArray.push(String.valueOf(arg));
			}
			return nativeFormat(format, newArray);
		} else {
			return format;
		}
	}

	private static native JsArrayString newArray() /*-{
		return [];
	}-*/;

	/**
	 * Each "%s" takes the next argument in order and "%%" yields a literal "%": ("%s%%", 5) gives
	 * "5%"; missing arguments give "undefined".
	 */
	@SuppressWarnings("nls")
	private static native String nativeFormat(String format, JsArrayString args) /*-{
		var i = 0;
		return format.replace(/%((%)|s)/g, function (m, p1, p2) { return p2 || args[i++]; })
	}-*/;

	/**
	 * Null equals empty and surrounding whitespace is ignored, so null and "  " are equal.
	 */
	public static boolean equalTrimm(final String str1, final String str2) {
		return Objects.equal(com.google.common.base.Strings.nullToEmpty(str1).trim(), com.google.common.base.Strings.nullToEmpty(str2).trim());
	}

}
