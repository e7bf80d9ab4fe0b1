package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Asks to log the current user out; {@link AfterLogoutEvent} follows when it is done.
 */
public class LogoutEvent extends GwtEvent<LogoutHandler> {

	/**
	 * All instances share this one TYPE; handlers register against it, as the controller does.
	 */
	public static final Type<LogoutHandler> TYPE = new Type<>();

	@Override
	public Type<LogoutHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final LogoutHandler handler) {
		handler.onLogout(this);
	}

}
