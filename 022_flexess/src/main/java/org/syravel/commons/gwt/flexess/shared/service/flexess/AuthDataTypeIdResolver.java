package org.syravel.commons.gwt.flexess.shared.service.flexess;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.impl.TypeIdResolverBase;
import com.fasterxml.jackson.databind.type.SimpleType;
import com.google.common.collect.ImmutableMap;

import java.util.ServiceLoader;

/**
 * Resolves type ids to {@link GwtAuthenticationData} implementations found via
 * {@link ServiceLoader}, keyed by their simple class name.
 */
public class AuthDataTypeIdResolver extends TypeIdResolverBase {

	private ImmutableMap<String, JavaType> map;

	@Override
	public String idFromValue(final Object value) {
		return null;
	}

	@Override
	public String idFromValueAndType(final Object value, final Class<?> suggestedType) {
		return null;
	}

	@Override
	public JsonTypeInfo.Id getMechanism() {
		return JsonTypeInfo.Id.NAME;
	}

	@Override
	public void init(final JavaType bt) {
		final ServiceLoader<GwtAuthenticationData> loader = ServiceLoader.load(GwtAuthenticationData.class);
		final ImmutableMap.Builder<String, JavaType> builder = ImmutableMap.builder();
		// ServiceLoader instantiates every provider only so its class can be read. Two providers
		// sharing a simple name make build() throw on the duplicate key.
		loader.forEach(d -> builder.put(d.getClass().getSimpleName(), SimpleType.construct(d.getClass())));
		map = builder.build();
		super.init(bt);
	}

	@Override
	public JavaType typeFromId(final String id) {
		// An unknown id yields null. Calling this before init fails because the map is still
		// unset.
		return map.get(id);
	}

}
