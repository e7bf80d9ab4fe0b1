/*
 * Event with no payload, built on the web.bindery Event base rather than GwtEvent. dispatch
 * forwards it to onProfileReload.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

public class ProfileReloadEvent extends Event<ProfileReloadHandler> {

	public static final Event.Type<ProfileReloadHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<ProfileReloadHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ProfileReloadHandler handler) {
		handler.onProfileReload(this);
	}

}
