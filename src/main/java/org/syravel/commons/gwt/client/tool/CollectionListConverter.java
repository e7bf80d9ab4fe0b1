/*
 * Adds or removes a value without changing the given collection. When a change is needed, the
 * value goes into a fresh copy built from create; otherwise the input itself is returned, so
 * callers can compare by identity to detect a change.
 */
package org.syravel.commons.gwt.client.tool;

import java.util.Collection;

public abstract class CollectionListConverter<V, C extends Collection<V>> implements IListConverter<V, C> {

	@Override
	public C remove(final V value, final C modelValue) {
		if (modelValue.contains(value)) {
			final C copy = copy(modelValue);
			copy.remove(value);
			return copy;
		}

		return modelValue;
	}

	@Override
	public C add(final V value, final C modelValue) {
		// A null collection becomes a new one holding only this value.
		if (modelValue != null && modelValue.contains(value)) {
			return modelValue;
		}

		final C copy = modelValue == null ? create() : copy(modelValue);
		copy.add(value);
		return copy;
	}

	protected C copy(final C original) {
		final C copy = create();
		copy.addAll(original);
		return copy;
	}

	protected abstract C create();
}
