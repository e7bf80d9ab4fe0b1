/*
 * Wraps one event and a Bus as a Command, so each execution, such as a scheduled one, fires that
 * same event on the bus immediately.
 */
package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.user.client.Command;
import com.google.web.bindery.event.shared.Event;

import org.syravel.commons.gwt.client.mvc.event.Bus;

public class EventCommand implements Command {

	private final Event<?> event;
	private final Bus bus;

	public EventCommand(final Event<?> event, final Bus bus) {
		this.event = event;
		this.bus = bus;
	}


	@Override
	public void execute() {
		bus.fireImmediately(event);
	}


}
