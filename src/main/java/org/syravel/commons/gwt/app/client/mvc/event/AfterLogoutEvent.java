/*
 * GWT event with no payload that signals a finished logout. dispatch hands it to onAfterLogout of
 * a handler registered under TYPE.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;

public class AfterLogoutEvent extends GwtEvent<AfterLogoutHandler> {

	public static final Type<AfterLogoutHandler> TYPE = new Type<AfterLogoutHandler>();

	@Override
	public Type<AfterLogoutHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final AfterLogoutHandler handler) {
		handler.onAfterLogout(this);
	}

}
