/*
 * GWT event that carries the id of the user who has just logged in. Handlers registered under TYPE
 * receive it through onAfterLogin.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;

import javax.annotation.Nonnull;

public class AfterLoginEvent extends GwtEvent<AfterLoginHandler> {

	/**
	 * One shared type instance; a handler must register with this exact object to be dispatched.
	 */
	public static final Type<AfterLoginHandler> TYPE = new Type<AfterLoginHandler>();
	@Nonnull
	private final String userId;

	public AfterLoginEvent(@Nonnull final String userId) {
		this.userId = userId;
	}

	@Override
	public Type<AfterLoginHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final AfterLoginHandler handler) {
		handler.onAfterLogin(this);
	}

	@Nonnull
	public String getUserId() {
		return userId;
	}

}
