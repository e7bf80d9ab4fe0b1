/*
 * Contract for returning a collection with a value added or removed.
 */
package org.syravel.commons.gwt.client.tool;

import java.util.Collection;

public interface IListConverter<V, C extends Collection<V>> {

	C remove(V value, C modelValue);

	C add(V value, C modelValue);

}
