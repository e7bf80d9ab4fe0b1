package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalTime;
import org.syravel.commons.gwt.client.model.time.GwtLocalTimeModel;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.springframework.stereotype.Component;

/**
 * {@link LocalTime} -> {@link GwtLocalTimeModel} convertor.
 *
 */
@Component
public class GwtLocalTimeConverter extends BidirectionalConverter<GwtLocalTimeModel, LocalTime> {

    /**
     * A null source maps to null; both directions go through ServerDates.
     */
    @Override
    public LocalTime convertTo(GwtLocalTimeModel source, Type<LocalTime> destinationType) {
        // ServerDates.localTime is overloaded, so the argument type picks the direction of the
        // conversion.
        return source == null ? null : ServerDates.localTime(source);

    }

    @Override
    public GwtLocalTimeModel convertFrom(LocalTime source, Type<GwtLocalTimeModel> destinationType) {
        return source == null ? null : ServerDates.localTime(source);
    }

}
