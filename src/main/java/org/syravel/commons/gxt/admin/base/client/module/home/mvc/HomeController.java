/*
 * Sets the home page text from the login state. On each ProfileUpdateEvent from the bus, it sends
 * a ViewCommand to HomeView. The command shows the user text when a profile model is present and
 * the login text when it is null. The view arrives lazily through an AsyncProvider and is reached
 * only through executeCommand.
 */
package org.syravel.commons.gxt.admin.base.client.module.home.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateHandler;
import org.syravel.commons.gwt.client.mvc.AbstractModuleController;
import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.admin.base.client.resource.AdminBaseRs;

/**
 * The Class HomeController.
 */
@Singleton
public class HomeController extends AbstractModuleController<HomeView> implements ProfileUpdateHandler {

	/** The Constant ID. */
	@Nonnull
	public static final String ID = AdminBaseRs.MSG.homePage();

	/**
	 * The home page ID passed to the base class is the localized homePage message. Registering
	 * right after the base constructor keeps this singleton listening for its whole life.
	 */
	@Inject
	public HomeController(@Nonnull final Bus bus, @Nonnull final AbstractAdminAppController adminController, @Nonnull final AsyncProvider<HomeView> view) {
		super(ID, bus, adminController, view);
		bus.addHandler(ProfileUpdateEvent.TYPE, this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateHandler#onProfileUpdate(org.syravel.commons
	 * .gwt.app.client.mvc.event.ProfileUpdateEvent)
	 */
	@Override
	public void onProfileUpdate(final ProfileUpdateEvent profileUpdateEvent) {
		// Only a null model selects the login text. Any non-null profile model selects the user
		// text, even one that carries no user.
		if (profileUpdateEvent.getUserProfileModel() != null) {
			showUserInfo();
		} else {
			showLoginInfo();
		}
	}

	/**
	 * Show user info.
	 */
	private void showUserInfo() {
		executeCommand(new ViewCommand<HomeView>() {

			@Override
			public void execute(final HomeView view) {
				view.setText(AdminBaseRs.TXT.userText());
			}
		});
	}

	/**
	 * Show login info.
	 */
	private void showLoginInfo() {
		executeCommand(new ViewCommand<HomeView>() {

			@Override
			public void execute(final HomeView view) {
				view.setText(AdminBaseRs.TXT.loginText());
			}
		});
	}
}
