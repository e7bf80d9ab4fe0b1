/*
 * Subscribes to update events from one DynamicList and, on each event, hands the list's current
 * values to the subclass's update method.
 */
package org.syravel.commons.gwt.client.widget;

import java.util.List;

import org.syravel.commons.gwt.client.event.DynamicListUpdateEvent;
import org.syravel.commons.gwt.client.event.DynamicListUpdateHandler;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public abstract class DynamicListBinding<T> implements DynamicListUpdateHandler {
	private final DynamicList<T> list;
	
	public DynamicListBinding(final DynamicList<T> list, final Bus bus) {
		super();
		this.list = list;
		// Registers with the list as the event source, the same source DynamicList.update passes
		// to bus.fire, which pairs this handler with that list's updates.
		bus.addHandlerToSource(DynamicListUpdateEvent.TYPE, list, this);
	}
	
	@Override
	public void onDynamicListUpdate(final DynamicListUpdateEvent event) {
		update(getValues());
	}
	
	public List<T> getValues() {
		return list.getValues();
	}
	
	public abstract void update(List<T> values);
	
	
}
