package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateTimeModel;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.springframework.stereotype.Component;

/**
 * {@link LocalDateTime} -> {@link GwtLocalDateTimeModel} convertor.
 *
 */
@Component
public class GwtLocalDateTimeConverter extends BidirectionalConverter<GwtLocalDateTimeModel, LocalDateTime> {

    /**
     * A null source maps to null in both directions; the field values are converted by
     * ServerDates.
     */
    @Override
    public LocalDateTime convertTo(GwtLocalDateTimeModel source, Type<LocalDateTime> destinationType) {
        // ServerDates.localDateTime is overloaded, so the argument type alone decides which
        // direction this call takes.
        return source == null ? null : ServerDates.localDateTime(source);

    }

    @Override
    public GwtLocalDateTimeModel convertFrom(LocalDateTime source, Type<GwtLocalDateTimeModel> destinationType) {
        return source == null ? null : ServerDates.localDateTime(source);
    }

}
