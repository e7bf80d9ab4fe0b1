/*
 * Event that carries a UserProfileModel to show. Handlers registered under TYPE get it through
 * onProfileShow and read the model with getUserProfileModel.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;

public class ProfileShowEvent extends Event<ProfileShowHandler> {

	public static final Event.Type<ProfileShowHandler> TYPE = new Event.Type<>();

	/**
	 * Stored as given with no null check, so a handler can receive null.
	 */
	private final UserProfileModel userProfileModel;

	public ProfileShowEvent(final UserProfileModel userProfileModel) {
		this.userProfileModel = userProfileModel;
	}

	@Override
	public Event.Type<ProfileShowHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ProfileShowHandler handler) {
		handler.onProfileShow(this);
	}

	public UserProfileModel getUserProfileModel() {
		return userProfileModel;
	}

}
