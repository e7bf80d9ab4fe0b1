package org.syravel.commons.gwt.app.client.mvc;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Widget;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.client.mvc.widget.UserLinkContainer;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.app.AbstractAppView;
import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * View of an application with users: the north bar for the user links and the dialogs the
 * controller asks for.
 */
public abstract class AbstractUserAppView<C extends AbstractUserAppController> extends AbstractAppView<C> {

	@Nullable
	private final UserLinkContainer userLinkContainer;

	/**
	 * The host page's title, shown while no view has a title.
	 */
	@Nonnull
	private final String appTitle;

	/**
	 * @param userLinkContainer north bar; null for an application without one
	 */
	public AbstractUserAppView(@Nonnull final C controller, @Nullable final UserLinkContainer userLinkContainer, @Nonnull final Bus bus) {
		super(controller, bus);
		this.userLinkContainer = userLinkContainer;
		appTitle = Window.getTitle();
	}

	@Nullable
	public UserLinkContainer getUserLinkContainer() {
		return userLinkContainer;
	}

	/**
	 * Adds a widget to the north bar.
	 */
	protected abstract void addToNorth(@Nonnull Widget widget);

	/**
	 * The title goes to the browser window as text; without one the host page's title is back.
	 */
	@Override
	protected void updateAppTitle(@Nullable final SafeHtml currentViewTitle) {
		Window.setTitle(currentViewTitle == null ? appTitle : new HTML(currentViewTitle).getText());
	}

	/**
	 * @param onSignUp run after a sign-up; may be null
	 */
	public abstract void showSignUpDialod(Command onSignUp);

	/**
	 * @param onReset run after a reset; may be null
	 */
	public abstract void showResetPasswordDialog(Command onReset);

	/**
	 * @param onLogin run after a login; may be null
	 */
	public abstract void showLoginDialog(Command onLogin);

	public abstract void showProfieDialog(UserProfileModel profileModel);

}
