/*
 * Supplies RestyGWT with the JSON type ids for authentication data. The constructor finds every
 * GwtAuthenticationData provider registered with ServiceLoader and keys each class by its simple
 * name. Decoding is handled by AuthDataTypeIdResolver, and getIdClassMap returns the prebuilt map.
 */
package org.syravel.commons.gwt.flexess.service;

import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.ServiceLoader;

import org.fusesource.restygwt.rebind.RestyJsonTypeIdResolver;
import org.syravel.commons.gwt.flexess.service.flexess.AuthDataTypeIdResolver;
import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthDatalRestyTypeIdResolver implements RestyJsonTypeIdResolver {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthDatalRestyTypeIdResolver.class);

	private final ImmutableMap<String, Class<?>> map;

	public AuthDatalRestyTypeIdResolver() {
		final ServiceLoader<GwtAuthenticationData> loader = ServiceLoader.load(GwtAuthenticationData.class);
		final ImmutableMap.Builder<String, Class<?>> builder = ImmutableMap.builder();
		// ServiceLoader creates each provider in order to yield it, and only its class is kept. If
		// two providers share a simple name, build() throws IllegalArgumentException.
		loader.forEach(d -> {
			Class<? extends GwtAuthenticationData> dataClass = d.getClass();
			builder.put(dataClass.getSimpleName(), dataClass);
		});
		map = builder.build();
	}

	@Override
	public Class<? extends TypeIdResolver> getTypeIdResolverClass() {
		return AuthDataTypeIdResolver.class;
	}

	@Override
	public Map<String, Class<?>> getIdClassMap() {
		LOGGER.info("Current authentication data map is {}", map); //$NON-NLS-1$
		return map;
	}

}
