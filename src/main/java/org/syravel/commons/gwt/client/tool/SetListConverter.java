/*
 * Converter backed by HashSet, so element order is not kept.
 */
package org.syravel.commons.gwt.client.tool;

import java.util.HashSet;
import java.util.Set;

public class SetListConverter<V> extends CollectionListConverter<V, Set<V>> {

	@Override
	protected Set<V> create() {
		return new HashSet<>();
	}
}
