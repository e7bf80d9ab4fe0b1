package org.syravel.commons.gwt.client.json;

import com.github.nmorel.gwtjackson.client.JsonSerializationContext;
import com.github.nmorel.gwtjackson.client.JsonSerializer;
import com.github.nmorel.gwtjackson.client.JsonSerializerParameters;
import com.github.nmorel.gwtjackson.client.stream.JsonWriter;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * {@link JsonSerializer <T>} implementation for {@link Optional<T>} parameterized types; the
 * counterpart of {@link JavaOptionalJsonDeserializer}.
 *
 * @param <T> the type
 */
public final class JavaOptionalJsonSerializer<T> extends JsonSerializer<Optional<T>> {

	/**
	 * Writes the contained value bare, with no wrapper around it.
	 */
	private final JsonSerializer<T> serializer;

	/**
	 * Creates an {@link JsonSerializer} for the given type's serializer.
	 *
	 * @param serializer the parameter serializer
	 * @return the serializer
	 */
	public static <T> JavaOptionalJsonSerializer<T> newInstance(JsonSerializer<T> serializer) {
		return new JavaOptionalJsonSerializer<>(serializer);
	}

	private JavaOptionalJsonSerializer(@Nonnull JsonSerializer<T> serializer) {
		this.serializer = serializer;
	}

	/**
	 * An empty Optional counts as absent, like a null value.
	 */
	@Override
	protected boolean isAbsent(Optional<T> value) {
		// Lets an empty Optional be left out wherever the serialization settings leave out absent
		// values.
		return value == null || !value.isPresent();
	}

	@Override
	protected void doSerialize(JsonWriter writer, @Nonnull Optional<T> value, JsonSerializationContext ctx, JsonSerializerParameters params) {
		// An empty Optional is written as JSON null, which the deserializer reads as empty.
		if (value.isPresent()) {
			// Parameters and context are passed on unchanged.
			serializer.serialize(writer, value.get(), ctx, params);
		} else {
			writer.nullValue();
		}
	}
}
