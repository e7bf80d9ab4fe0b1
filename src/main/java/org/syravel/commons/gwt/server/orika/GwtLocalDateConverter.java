/*
 * Maps the client local-date model to a java.time LocalDate and back for Orika. Each direction
 * returns null for null and otherwise delegates to the ServerDates overload matching the source's
 * type.
 */
package org.syravel.commons.gwt.server.orika;

import java.time.LocalDate;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.springframework.stereotype.Component;

@Component
public class GwtLocalDateConverter extends BidirectionalConverter<GwtLocalDateModel, LocalDate> {

	@Override
	public LocalDate convertTo(final GwtLocalDateModel source, final Type<LocalDate> type, final MappingContext context) {
		// The same method name serves both ways; overload resolution picks the direction.
		return source == null ? null : ServerDates.localDate(source);
	}

	@Override
	public GwtLocalDateModel convertFrom(final LocalDate source, final Type<GwtLocalDateModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localDate(source);
	}
}
