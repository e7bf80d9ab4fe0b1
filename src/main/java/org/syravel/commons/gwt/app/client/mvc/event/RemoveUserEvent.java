/*
 * Event with no payload, dispatched to onRemoveUser of handlers registered under TYPE.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

public class RemoveUserEvent extends Event<RemoveUserHandler> {

	public static final Event.Type<RemoveUserHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<RemoveUserHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final RemoveUserHandler handler) {
		handler.onRemoveUser(this);
	}

}
