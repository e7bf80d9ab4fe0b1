/*
 * Adapts a REST callback of any result type to ProfileUpdateCallback: the server's result is
 * ignored, and on success the stored profile is passed on instead, so the notification and
 * ProfileUpdateEvent carry that profile. Failures go straight to the wrapped callback. Each
 * wrapper builds its own ProfileUpdateCallback rather than using the injected singleton.
 */
package org.syravel.commons.gwt.app.client.widget.profile;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.INotificator;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public class ProfileUpdateCallbackWrapper<R> implements MethodCallback<R> {

   private final ProfileUpdateCallback realCallback;

   /**
    * Stays null unless given through the three-argument constructor or setProfile, and the success
    * path then forwards null as the updated profile.
    */
   private UserProfileModel profile;

   /**
   * Default constructor.
   *
   * @param bus
   *          the bus to use.
   * @param notificator
   *          the notificator to use.
   */
   public ProfileUpdateCallbackWrapper(@Nonnull final Bus bus, @Nonnull final INotificator notificator) {
      this.realCallback = new ProfileUpdateCallback(bus, notificator);
   }

   public ProfileUpdateCallbackWrapper(@Nonnull final Bus bus, @Nonnull final INotificator notificator, final UserProfileModel profile) {
      this.realCallback = new ProfileUpdateCallback(bus, notificator);
      setProfile(profile);
   }

   @Override
   public void onSuccess(final Method method, final R result) {
      this.realCallback.onSuccess(method, this.profile);
   }

   @Override
   public void onFailure(final Method method, final Throwable caught) {
      this.realCallback.onFailure(method, caught);
   }

   protected void setProfile(final UserProfileModel profile) {
      this.profile = profile;
   }

}
