package org.syravel.commons.base.resources.impl;

import java.sql.Timestamp;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.joda.time.LocalDateTime;

/**
 * autoApply makes JPA store every Joda LocalDateTime attribute (and query parameters compared with
 * one) as a timestamp without time zone, read and written in the JVM's default time zone.
 */
@Converter(autoApply = true)
public class LocalDateTimeConverter implements AttributeConverter<LocalDateTime, Timestamp> {

	@Override
	public Timestamp convertToDatabaseColumn(final LocalDateTime attribute) {
		// Null passes through in both directions, so a null attribute is stored as SQL NULL.
		return attribute == null ? null : new Timestamp(attribute.toDate().getTime());
	}

	@Override
	public LocalDateTime convertToEntityAttribute(final Timestamp dbData) {
		// Joda LocalDateTime keeps only milliseconds, so any finer part of the timestamp is
		// dropped.
		return dbData == null ? null : LocalDateTime.fromDateFields(dbData);
	}
}
