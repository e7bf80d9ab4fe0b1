package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDate;
import org.syravel.commons.gwt.client.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.server.tool.ServerDates;
import org.springframework.stereotype.Component;

/**
 * {@link LocalDate} -> {@link GwtLocalDateModel} convertor.
 *
 */
@Component
public class GwtLocalDateConverter extends BidirectionalConverter<GwtLocalDateModel, LocalDate> {

    /**
     * A null source maps to null; otherwise the conversion is left to ServerDates.
     */
    @Override
    public LocalDate convertTo(GwtLocalDateModel source, Type<LocalDate> destinationType) {
        // ServerDates.localDate is overloaded, and the static type of the argument picks the
        // direction.
        return source == null ? null : ServerDates.localDate(source);

    }

    @Override
    public GwtLocalDateModel convertFrom(LocalDate source, Type<GwtLocalDateModel> destinationType) {
        return source == null ? null : ServerDates.localDate(source);
    }

}
