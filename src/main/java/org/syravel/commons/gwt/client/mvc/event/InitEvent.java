package org.syravel.commons.gwt.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

/**
 * Fired once when the application module starts; the application controller then shows the UI.
 */
public class InitEvent extends Event<InitHandler> {

	/**
	 * One shared type; handlers are registered and dispatched under this key.
	 */
	public static final Event.Type<InitHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<InitHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final InitHandler handler) {
		handler.onInit(this);
	}

}
