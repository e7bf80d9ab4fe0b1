/*
 * Registers custom gwt-jackson JSON serializer and deserializer classes for java.util.Optional so
 * mappers using this configuration can convert Optional values.
 */
package org.syravel.commons.gwt.json;

import com.github.nmorel.gwtjackson.client.AbstractConfiguration;

import java.util.Optional;

import org.syravel.commons.gwt.client.json.JavaOptionalJsonDeserializer;
import org.syravel.commons.gwt.client.json.JavaOptionalJsonSerializer;

public class JavaOptionalConfiguration extends AbstractConfiguration {

	@Override
	protected void configure() {
		// Registered on the raw Optional class, so one serializer and deserializer pair is named
		// for every Optional element type.
		type(Optional.class).serializer(JavaOptionalJsonSerializer.class).deserializer(JavaOptionalJsonDeserializer.class);
	}
}
