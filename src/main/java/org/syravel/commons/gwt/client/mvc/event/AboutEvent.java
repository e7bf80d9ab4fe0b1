/*
 * Defines an event with no payload that is dispatched to each AboutHandler; all instances share
 * the single TYPE key that handlers register for.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

public class AboutEvent extends Event<AboutHandler> {

	public static final Event.Type<AboutHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<AboutHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(AboutHandler handler) {
		handler.onAbout(this);
	}

}
