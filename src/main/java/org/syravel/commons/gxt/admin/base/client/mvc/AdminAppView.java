package org.syravel.commons.gxt.admin.base.client.mvc;

import com.google.gwt.user.client.Command;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * The Class AdminAppView.
 */
@Singleton
public class AdminAppView extends AbstractAdminAppView<AdminAppController> {

	/**
	 * Instantiates a new admin application.
	 *
	 * @param controller
	 *            the controller
	 * @param bus
	 *            the bus
	 */
	@Inject
	public AdminAppView(@Nonnull final AdminAppController controller, @Nonnull final Bus bus) {
		// No user link container is passed, so createNorth and addToNorth add nothing.
		super(controller, null, bus);
	}

	/**
	 * Admin apps offer no signup, reset, about, login or profile dialog, so these overrides are
	 * empty.
	 */
	@Override
	public void showSignUpDialod(final Command onSignUp) {
		// No signup by default
	}

	@Override
	public void showResetPasswordDialog(final Command onReset) {
		// No resetPassword by default
	}

	@Override
	public void showAbout() {
		// No About by default
	}

	@Override
	public void showLoginDialog(final Command onLogin) {
		// No login in admin apps
	}

	@Override
	public void showProfieDialog(final UserProfileModel profileModel) {
		// No profile in admin apps
	}
}
