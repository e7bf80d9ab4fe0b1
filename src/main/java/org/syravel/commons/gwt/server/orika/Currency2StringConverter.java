/*
 * Maps currency codes held as strings to java.util.Currency and back for Orika, as a Spring
 * component. On the way in, null, the placeholder sign and codes the JDK rejects all become null.
 * On the way out, the currency's code is returned.
 */
package org.syravel.commons.gwt.server.orika;

import java.util.Currency;

import javax.annotation.Nonnull;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class Currency2StringConverter extends BidirectionalConverter<String, Currency> {

	private static final Logger LOGGER = LoggerFactory.getLogger(Currency2StringConverter.class);

	/**
	 * Marks an unknown currency; it is matched case-insensitively and turned into null instead of
	 * being looked up.
	 */
	@Nonnull
	private static final String UNKNOWN_CURENCY = "¤";

	@Override
	public Currency convertTo(final String source, final Type<Currency> type, final MappingContext context) {
		try {
			return (source != null) && !UNKNOWN_CURENCY.equalsIgnoreCase(source) ? Currency.getInstance(source) : null;
		} catch (final IllegalArgumentException e) {
			// Codes that Currency.getInstance does not know land here and are logged.
			LOGGER.error("Can't convert '{}' to the Java Currency.", source, e);
			return null;
		}
	}

	@Override
	public String convertFrom(final Currency source, final Type<String> type, final MappingContext context) {
		return source == null ? null : source.getCurrencyCode();
	}
}
