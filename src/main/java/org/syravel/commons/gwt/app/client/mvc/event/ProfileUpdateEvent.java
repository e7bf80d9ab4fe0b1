/*
 * Event that carries an updated UserProfileModel to onProfileUpdate of handlers registered under
 * TYPE.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;

public class ProfileUpdateEvent extends Event<ProfileUpdateHandler> {

	public static final Event.Type<ProfileUpdateHandler> TYPE = new Event.Type<>();

	private final UserProfileModel userProfileModel;

	public ProfileUpdateEvent(final UserProfileModel userProfileModel) {
		this.userProfileModel = userProfileModel;
	}

	@Override
	public Event.Type<ProfileUpdateHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ProfileUpdateHandler handler) {
		handler.onProfileUpdate(this);
	}

	/**
	 * The cast to P is unchecked and erased, so the caller chooses the subtype. A wrong choice
	 * fails with ClassCastException where the caller assigns the result, not inside this method.
	 */
	public <P extends UserProfileModel> P getUserProfileModel() {
		return (P) userProfileModel;
	}

}
