/*
 * Jackson type-id resolver that maps a type name read from JSON to a concrete
 * GwtAuthenticationData implementation. init builds the lookup from every implementation
 * ServiceLoader finds, keyed by simple class name, and typeFromId reads it, so init must run
 * before any lookup. Both id-writing methods return null.
 */
package org.syravel.commons.gwt.flexess.service.flexess;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.impl.TypeIdResolverBase;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.common.collect.ImmutableMap;

import java.util.ServiceLoader;

import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;

public class AuthDataTypeIdResolver extends TypeIdResolverBase {

	/**
	 * Built once in init and never changed afterwards; null until init has run.
	 */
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
		final TypeFactory factory = TypeFactory.defaultInstance();
		final ServiceLoader<GwtAuthenticationData> loader = ServiceLoader.load(GwtAuthenticationData.class);
		ImmutableMap.Builder<String, JavaType> builder = ImmutableMap.builder();
		// Keys are simple names, so two implementations with the same simple name in different
		// packages make build() throw IllegalArgumentException.
		loader.forEach(d -> builder.put(d.getClass().getSimpleName(), factory.constructType(d.getClass())));
		this.map = builder.build();
		super.init(bt);
	}

	@Override
	public JavaType typeFromId(final DatabindContext context, final String id) {
		// An id with no registered implementation yields null.
		return map.get(id);
	}

}
