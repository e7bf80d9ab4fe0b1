/*
 * Maps the client local-time model to a java.time LocalTime and back for Orika. Both directions
 * return null for null and otherwise delegate to the ServerDates overload matching the source's
 * type.
 */
package org.syravel.commons.gwt.server.orika;

import java.time.LocalTime;

import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.gwt.server.tool.ServerDates;
import org.syravel.commons.gwt.shared.model.time.GwtLocalTimeModel;
import org.springframework.stereotype.Component;

@Component
public class GwtLocalTimeConverter extends BidirectionalConverter<GwtLocalTimeModel, LocalTime> {

	@Override
	public LocalTime convertTo(final GwtLocalTimeModel source, final Type<LocalTime> type, final MappingContext context) {
		// The same method name covers both directions; the argument type picks the overload.
		return source == null ? null : ServerDates.localTime(source);
	}

	@Override
	public GwtLocalTimeModel convertFrom(final LocalTime source, final Type<GwtLocalTimeModel> type, final MappingContext context) {
		return source == null ? null : ServerDates.localTime(source);
	}
}
