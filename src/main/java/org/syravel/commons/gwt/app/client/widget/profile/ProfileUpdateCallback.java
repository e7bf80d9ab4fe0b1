/*
 * Handles a successful profile-update response by notifying the user and then firing a
 * ProfileUpdateEvent that carries the returned profile on the bus. Failure handling comes from the
 * inherited AbstractMethodCallback, which is built with the same bus. As a Guice singleton with no
 * per-call state, one injected instance can be shared by all update calls.
 */
package org.syravel.commons.gwt.app.client.widget.profile;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateEvent;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.INotificator;
import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * Default method callback for profile update.
 *
 */
@Singleton
public class ProfileUpdateCallback extends AbstractMethodCallback<UserProfileModel> {

	@Nonnull
	private final INotificator notificator;

	/**
	 * Default constructor.
	 *
	 * @param bus
	 *          the bus to use.
	 * @param notificator
	 *          the notificator to use.
	 */
	@Inject
	public ProfileUpdateCallback(@Nonnull final Bus bus, @Nonnull final INotificator notificator) {
		super(bus);
		this.notificator = notificator;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.fusesource.restygwt.client.MethodCallback#onSuccess(org.fusesource.restygwt.client.Method, java.lang.Object)
	 */
	@Override
	public void onSuccess(final Method method, final UserProfileModel result) {
		// The notification is shown before the event is fired, so ProfileUpdateEvent listeners run
		// after the user message.
		notificator.showNotification(AppRs.TXT.profileWasUpdated());
		bus.fire(new ProfileUpdateEvent(result));
	}

}
