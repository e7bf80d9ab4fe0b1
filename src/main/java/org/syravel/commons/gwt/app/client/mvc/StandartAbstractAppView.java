/*
 * Base application view that adds optional about, login, reset-password and sign-up dialogs to the
 * user app view. Each show method opens its dialog only when one was supplied, so a subclass can
 * pass null for any dialog it lacks. For the login, reset and sign-up dialogs, the command is
 * first given through setCommand, and show is then called on its result.
 */
package org.syravel.commons.gwt.app.client.mvc;

import com.google.gwt.user.client.Command;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.client.mvc.widget.UserLinkContainer;
import org.syravel.commons.gwt.app.client.widget.AboutDialog;
import org.syravel.commons.gwt.app.client.widget.LoginDialog;
import org.syravel.commons.gwt.app.client.widget.ResetPasswordDialog;
import org.syravel.commons.gwt.app.client.widget.SignUpDialog;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public abstract class StandartAbstractAppView<C extends AbstractUserAppController> extends AbstractUserAppView<C>  {


	@Nullable
	private final LoginDialog loginDialog;

	@Nullable
	private final ResetPasswordDialog resetPasswordDialog;

	@Nullable
	private final SignUpDialog signUpDialog;

	@Nullable	
	private final AboutDialog aboutDialog;
	
	/**
	 * The four dialog arguments may be null; only controller, userLinkContainer and bus are required.
	 */
	public StandartAbstractAppView(@Nonnull final C controller, @Nonnull final UserLinkContainer userLinkContainer, AboutDialog aboutDialog, LoginDialog loginDialog, ResetPasswordDialog resetPasswordDialog, SignUpDialog signUpDialog, @Nonnull final Bus bus) {
		super(controller, userLinkContainer, bus);
		this.aboutDialog = aboutDialog;
		this.loginDialog = loginDialog;
		this.resetPasswordDialog = resetPasswordDialog;
		this.signUpDialog = signUpDialog;
	}
	
	/**
	 * Without a sign-up dialog this does nothing and the command is passed nowhere.
	 */
	public void showSignUpDialod(final Command command) {
		if(signUpDialog!=null) signUpDialog.setCommand(command).show();
	}

	/**
	 * Without a reset dialog the call is a no-op and the command is dropped.
	 */
	public void showResetPasswordDialog(final Command command) {
		if (resetPasswordDialog != null) resetPasswordDialog.setCommand(command).show();
	}

	public void showAbout() {
		if(aboutDialog!=null) {
			aboutDialog.show();
		}
	}

	/**
	 * Without a login dialog nothing is shown and the command is dropped.
	 */
	public void showLoginDialog(final Command command) {
		if (loginDialog != null) loginDialog.setCommand(command).show();
	}

	/**
	 * Empty body, so a profile request has no effect unless a subclass overrides this.
	 */
	@Override
	public void showProfieDialog(UserProfileModel profileModel) {
	}


}
