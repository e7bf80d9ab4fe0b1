package org.syravel.commons.base.resources.impl;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.syravel.commons.base.localization.domain.Localized;
import org.postgresql.util.HStoreConverter;

/**
 * autoApply makes JPA use this converter for every Localized attribute in mapped entities without
 * a per-field annotation.
 */
@Converter(autoApply = true)
public class LocalizedConverter implements AttributeConverter<Localized, String> {
    @Override
    public String convertToDatabaseColumn(final Localized attribute) {
        return HStoreConverter.toString(attribute.getTranslations());
    }

    @Override
    public Localized convertToEntityAttribute(final String dbData) {
        // Translations are stored as a PostgreSQL hstore text value, one key/value pair per
        // translation.
        final Map<String, String> map = HStoreConverter.fromString(dbData);
        final Localized text = new Localized();
        // The parsed map is copied into a HashMap so the entity owns a separate mutable map.
        text.setTranslations(new HashMap<>(map));
        return text;
    }
}
