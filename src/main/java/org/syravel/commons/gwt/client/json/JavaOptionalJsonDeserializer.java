package org.syravel.commons.gwt.client.json;

import com.github.nmorel.gwtjackson.client.JsonDeserializationContext;
import com.github.nmorel.gwtjackson.client.JsonDeserializer;
import com.github.nmorel.gwtjackson.client.JsonDeserializerParameters;
import com.github.nmorel.gwtjackson.client.stream.JsonReader;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * {@link JsonDeserializer <T>} implementation for {@link Optional<T>} parameterized types.
 *
 * @param <T> the type
 */
public final class JavaOptionalJsonDeserializer<T> extends JsonDeserializer<Optional<T>> {

	private final JsonDeserializer<T> deserializer;

	/**
	 * Creates an {@link JsonDeserializer} for serialized object of the given type.
	 *
	 * @param deserializer the parameter deserializer
	 * @return the deserializer
	 */
	public static <T> JavaOptionalJsonDeserializer<T> newInstance(JsonDeserializer<T> deserializer) {
		return new JavaOptionalJsonDeserializer<>(deserializer);
	}

	private JavaOptionalJsonDeserializer(@Nonnull JsonDeserializer<T> deserializer) {
		this.deserializer = deserializer;
	}

	@Override
	protected Optional<T> deserializeNullValue(JsonReader reader, JsonDeserializationContext ctx, JsonDeserializerParameters params) {
		// A JSON null is consumed so the reader moves past it. It maps to an empty Optional rather
		// than a null reference.
		reader.skipValue();
		return Optional.empty();
	}

	@Override
	public @Nonnull Optional<T> doDeserialize(JsonReader reader, JsonDeserializationContext ctx, JsonDeserializerParameters params) {
		// Non-null values go to the element deserializer. Optional.of throws if that deserializer
		// returns null.
		return Optional.of(deserializer.deserialize(reader, ctx, params));
	}

	@Override
	public void setBackReference(@SuppressWarnings("null") @Nonnull String referenceName, @SuppressWarnings("null") @Nonnull Object reference, @Nonnull Optional<T> value, JsonDeserializationContext ctx) {
		// Back references are forwarded only for a present value.
		value.ifPresent(v -> deserializer.setBackReference(referenceName, reference, v, ctx));
	}
}
