/*
 * Backs LoadConfig with a string-keyed hash map. setValue stores a value, unsetValue removes it,
 * and getValue casts whatever is stored to the type the caller asks for.
 */
package org.syravel.commons.gwt.shared.loader;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.Nonnull;

public class LoadConfigBean implements LoadConfig, Serializable {

	private static final long serialVersionUID = -8647396475310263560L;

	@SuppressWarnings("serial")
	private Map<String, Object> loadProperties = Maps.newHashMap();

	@Override
	public <O> void setValue(@Nonnull String property, O value) {
		// Storing null keeps the key, but getValue then returns null just as it does for an absent
		// property.
		loadProperties.put(property, value);
	}

	@Override
	public void unsetValue(@Nonnull String property) {
		loadProperties.remove(property);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <O> O getValue(@Nonnull String property) {
		// The cast is unchecked, so asking for the wrong type fails only where the caller uses the
		// result, as a ClassCastException.
		return (O) loadProperties.get(property);
	}

	public Map<String, Object> getLoadProperties() {
		// Returns the live map, so changes made through it change this configuration.
		return loadProperties;
	}

	public void setLoadProperties(Map<String, Object> loadProperties) {
		// The given map becomes the live store, so later setValue calls write into the caller's
		// map.
		this.loadProperties = loadProperties;
	}

}
