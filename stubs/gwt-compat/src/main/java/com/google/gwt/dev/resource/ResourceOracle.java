/*
 * Compatibility stand-in, not GWT's own file: the interface of GWT 2.8.2's
 * com.google.gwt.dev.resource.ResourceOracle (gwt-dev 2.8.2, Apache License 2.0), written from its
 * signatures, plus the method getResourceMap() that GWT 2.8 dropped and GXT 3.1.1's generators
 * (XTemplatesGenerator) still call. It must come before gwt-dev on the GWT compiler's class path;
 * see README, "Stand-ins".
 */
package com.google.gwt.dev.resource;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Abstraction for finding and retrieving {@link Resource}s by name.
 */
public interface ResourceOracle {

	/**
	 * Frees up all existing resources and transient internal state.
	 */
	void clear();

	/**
	 * Returns an unmodifiable set of unique abstract path names with constant lookup time.
	 */
	Set<String> getPathNames();

	/**
	 * Returns the resource for the given path name or null if there is no such resource.
	 */
	Resource getResource(String pathName);

	/**
	 * Returns the resource input stream for the given path name or null if there is no such
	 * resource.
	 */
	InputStream getResourceAsStream(String pathName);

	/**
	 * Returns an unmodifiable set of unique resources with constant lookup time.
	 */
	Set<Resource> getResources();

	/**
	 * The pre-2.8 method: an unmodifiable map of abstract path name to resource, built from
	 * {@link #getPathNames()} and {@link #getResource(String)}.
	 */
	default Map<String, Resource> getResourceMap() {
		final Map<String, Resource> map = new HashMap<>();
		for (final String pathName : getPathNames()) {
			map.put(pathName, getResource(pathName));
		}
		return Collections.unmodifiableMap(map);
	}

}
