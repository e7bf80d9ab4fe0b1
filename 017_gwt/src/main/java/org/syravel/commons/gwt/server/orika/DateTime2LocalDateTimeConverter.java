package org.syravel.commons.gwt.server.orika;

import ma.glasnost.orika.converter.BidirectionalConverter;
import ma.glasnost.orika.metadata.Type;

import org.joda.time.LocalDateTime;
import org.syravel.commons.gwt.client.model.time.GwtDateTimeModel;
import org.springframework.stereotype.Component;

/**
 * {@link LocalDateTime} -> {@link GwtDateTimeModel} convertor.
 *
 */
@Component
public class DateTime2LocalDateTimeConverter extends BidirectionalConverter<GwtDateTimeModel, LocalDateTime> {

    /**
     * Neither direction checks for null, so a null source fails with a NullPointerException
     * instead of mapping to null.
     */
    @Override
    public LocalDateTime convertTo(GwtDateTimeModel source, Type<LocalDateTime> type) {
        // The millisecond count is read in the JVM default time zone, so the same model can give
        // different local times on differently configured servers.
        return new LocalDateTime(source.getMiliseconds());

    }

    @Override
    public GwtDateTimeModel convertFrom(LocalDateTime source, Type<GwtDateTimeModel> type) {
        return new GwtDateTimeModel(source.toDate());
    }

}
