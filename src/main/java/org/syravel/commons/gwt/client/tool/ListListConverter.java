/*
 * Converter backed by ArrayList, so add appends at the end.
 */
package org.syravel.commons.gwt.client.tool;

import java.util.ArrayList;
import java.util.List;

public class ListListConverter<V> extends CollectionListConverter<V, List<V>> {

	@Override
	protected List<V> create() {
		return new ArrayList<>();
	}

}
