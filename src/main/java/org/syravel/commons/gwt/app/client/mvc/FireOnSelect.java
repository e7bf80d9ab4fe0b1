/*
 * Click handler that fires a preset event on the bus, with an optional source, on each click. A
 * click is skipped while no event is set.
 */
package org.syravel.commons.gwt.app.client.mvc;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.web.bindery.event.shared.Event;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;

public class FireOnSelect implements ClickHandler {

	private final Bus bus;
	/**
	 * Not final: setEventToFire can swap or clear the event after construction, and while it is
	 * null clicks fire nothing.
	 */
	private Event<?> eventToFire;
	private final Object source;

	public FireOnSelect(@Nonnull final Bus bus, final Event<?> eventToFire) {
		// Delegates with a null source.
		this(bus, eventToFire, null);
	}

	public FireOnSelect(@Nonnull final Bus bus, final Event<?> eventToFire, final Object source) {
		this.bus = bus;
		this.eventToFire = eventToFire;
		this.source = source;
	}

	@Override
	public void onClick(final ClickEvent event) {
		if (eventToFire != null) {
			// The ClickEvent itself is ignored; only the stored event and source go to the bus.
			bus.fire(eventToFire, source);
		}
	}

	public void setEventToFire(final Event<?> eventToFire) {
		this.eventToFire = eventToFire;
	}
}
