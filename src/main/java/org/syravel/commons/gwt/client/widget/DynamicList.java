/*
 * Holds an immutable snapshot of values and fires an update event on the bus, with this list as
 * its source, whenever the snapshot is replaced.
 */
package org.syravel.commons.gwt.client.widget;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.event.DynamicListUpdateEvent;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public class DynamicList<T> {
	private ImmutableList<T> list = ImmutableList.of();
	private final Bus bus;
	public DynamicList(final Bus bus) {
		super();
		this.bus = bus;
	}
	
	public void update(@Nonnull final Iterable<T> newValues) {
		// copyOf snapshots newValues, so later changes to the argument do not show here; a null
		// element throws before any event fires.
		list = ImmutableList.copyOf(newValues);
		bus.fire(new DynamicListUpdateEvent(), this);
	}
	
	public List<T> getValues() {
		return list;
	}
	
	public int indexOf(final T value) {
		return list.indexOf(value);
	}
	
	public T get(final int index) {
		return list.get(index);
	}

}
