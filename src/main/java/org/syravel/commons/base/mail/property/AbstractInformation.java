/*
 * Reads typed values from a Properties object, finding each by an IVariableMetainfo's name and
 * using its parameter as date pattern, match value, split regex or numbered-key separator. A
 * missing property gives null, 0, zero, false, null or an empty list rather than an error. A value
 * that fails to parse is logged as a warning and rethrown as VariableRuntimeException, except that
 * enums implementing IEnumWithDefault fall back to a default.
 */
package org.syravel.commons.base.mail.property;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.base.mail.VariableRuntimeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractInformation implements IPropertyContainer {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	private static final Pattern leadDigit = Pattern.compile("^\\d"); //$NON-NLS-1$
	/**
	 * Characters replaced by underscores; "+-/" is a range, so ',' and '.' are replaced too.
	 * Example: " 2 day-rate " trims to "2 day-rate", gets "_2 day-rate", then becomes
	 * "_2_day_rate".
	 */
	private static final Pattern incorrectChar = Pattern.compile("[ +-/()|\\n\\r\\:]"); //$NON-NLS-1$

	private final Properties properties;

	/**
	 * Rejecting null here lets every getter use properties unchecked; the given object is kept by
	 * reference, so later changes to it are seen.
	 */
	public AbstractInformation( final Properties properties ) {
		if (properties == null) {
			throw new IllegalArgumentException("The properties can't be a null"); //$NON-NLS-1$
		}
		this.properties = properties;
	}

	/**
	 * Uses the parameter as a SimpleDateFormat pattern in US locale, or the built-in pattern when
	 * none is set; the returned Calendar uses the default time zone and locale.
	 */
	protected Calendar getDate( final IVariableMetainfo variable ) {
		final String value = getString(variable);
		if (value == null) {
			return null;
		}

		try {
			final String formatString = variable.getParameter() != null ? variable.getParameter() : "hh:mm:ss MMM d, yyyy z"; //$NON-NLS-1$
			final SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.US);

			final Date date = format.parse(value);
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return calendar;
		} catch (final ParseException e) {
			final String message = MessageFormat.format("Can''t parse the value {0} of property {1}: {2}", value, variable, e.getLocalizedMessage()); //$NON-NLS-1$
			logger.warn(message);
			throw new VariableRuntimeException(message, e);
		}
	}

	protected long getLong( final IVariableMetainfo variable ) {
		return getLong(variable, 0);
	}

	/**
	 * Reads the key built by getNumberedPropertyName; a missing value returns 0, so absent and
	 * zero look the same to callers.
	 */
	protected long getLong( final IVariableMetainfo variable, final int number ) {
		final String value = getString(variable, number);
		if (value == null) {
			return 0L;
		}

		try {
			return Long.parseLong(value);
		} catch (final NumberFormatException e) {
			final String message = MessageFormat.format("Can''t parse the value {0} of property {1}: {2}", value, variable, e.getLocalizedMessage()); //$NON-NLS-1$
			logger.warn(message);
			throw new VariableRuntimeException(message, e);
		}
	}

	protected BigDecimal getDecimal( final IVariableMetainfo variable ) {
		return getDecimal(variable, 0);
	}

	protected BigDecimal getDecimal( final IVariableMetainfo variable, final int number ) {
		final String value = getString(variable, number);
		if (value == null) {
			return BigDecimal.ZERO;
		}

		try {
			return new BigDecimal(value);
		} catch (final NumberFormatException e) {
			final String message = MessageFormat.format("Can''t parse the value {0} of property {1}: {2}", value, variable, e.getLocalizedMessage()); //$NON-NLS-1$
			logger.warn(message);
			throw new VariableRuntimeException(message, e);
		}
	}

	/**
	 * True when the value equals the parameter, for example "yes" with parameter "yes"; otherwise
	 * standard "true" parsing, also when there is no parameter.
	 */
	protected boolean getBoolean( final IVariableMetainfo variable ) {
		final String value = getString(variable);
		if (value != null && value.equals(variable.getParameter())) {
			return true;
		}
		return Boolean.parseBoolean(value);
	}

	/**
	 * The value goes through makeJavaClassName before valueOf, so "2 day" matches a constant named
	 * _2_day. A null or empty value returns null without a lookup.
	 */
	protected <T extends Enum<T>> T getEnumerationValue( final IVariableMetainfo variable, final Class<T> enumType ) {
		final String value = getString(variable);
		try {
			return Strings.isNullOrEmpty(value) ? null : Enum.valueOf(enumType, makeJavaClassName(value));
		} catch (final IllegalArgumentException e) {
			if (IEnumWithDefault.class.isAssignableFrom(enumType)) {
				// The fallback comes from getDefault of the first declared constant.
				return (T)((IEnumWithDefault<?>)enumType.getEnumConstants()[0]).getDefault();
			}
			final String message = MessageFormat.format("Can''t parse the value {0} of property {1}: {2}", value, variable, e.getLocalizedMessage()); //$NON-NLS-1$
			logger.warn(message);
			throw new VariableRuntimeException(message, e);
		}
	}

	public static String makeJavaClassName( final String string ) {
		final String result = leadDigit.matcher(string.trim()).replaceFirst("_$0"); //$NON-NLS-1$
		return incorrectChar.matcher(result).replaceAll("_"); //$NON-NLS-1$
	}

	/**
	 * Splits with the parameter as a regular expression; a bad pattern throws
	 * PatternSyntaxException, an IllegalArgumentException caught below. Trailing empty pieces are
	 * dropped, so "a,b,," with "," gives [a, b], and the list is fixed-size.
	 */
	protected Collection<String> getCollection( final IVariableMetainfo variable ) {
		final String value = getString(variable);
		if (value == null) {
			return Collections.emptyList();
		}

		try {
			final String[] split = value.split(variable.getParameter());
			return Arrays.asList(split);
		} catch (final IllegalArgumentException e) {
			final String message = MessageFormat.format("Can''t parse the value {0} of property {1}: {2}", value, variable, e.getLocalizedMessage()); //$NON-NLS-1$
			logger.warn(message);
			throw new VariableRuntimeException(message, e);
		}
	}

	@Nullable
	protected String getString( @Nonnull final IVariableMetainfo variable ) {
		return properties.getProperty(variable.name());
	}

	protected String getString( final IVariableMetainfo variable, final int number ) {
		final String name = getNumberedPropertyName(variable, number);
		return properties.getProperty(name);
	}

	/**
	 * Number 0 maps to the bare name, any other to name + parameter + number; for example "phone",
	 * "." and 3 give "phone.3".
	 */
	private static String getNumberedPropertyName( final IVariableMetainfo variable, final int number ) {
		return number == 0 ? variable.name() : variable.name() + variable.getParameter() + number;
	}

}
