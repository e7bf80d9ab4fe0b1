/*
 * Supplies the sign-up steps of the e-mail dialog flow. Submit sends the typed address through the
 * Flexess REST service's signUp call. The SignUpStatus answer chooses the status text and whether
 * the command runs, which happens only for Done. Its one link, for existing users, closes the
 * dialog and fires a LoginEvent.
 */
package org.syravel.commons.gwt.app.client.widget;

import com.google.inject.Inject;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.MethodCallback;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.event.LoginEvent;
import org.syravel.commons.gwt.client.widget.ButtonPanel;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.SignUpStatus;

/**
 * Sign-up by e-mail: the server creates the user and mails the password; the dialog shows the
 * answer.
 */
public class SignUpDialog extends AbstractEmailDialog<SignUpStatus> {

	@Inject
	protected SignUpDialog() {
		super(AppRs.MSG.registerDialog());
	}

	@Override
	protected void createLinks(@Nonnull final ButtonPanel linkBar) {
		linkBar.add(createEventLink(AppRs.MSG.existingUser(), new LoginEvent(), true));
	}

	@Override
	protected String getActionName() {
		return AppRs.MSG.registerAction();
	}

	@Override
	protected void send(@Nonnull final String email, @Nonnull final MethodCallback<SignUpStatus> callback) {
		REST.withCallback(callback).call(service).signUp(email);
	}

	@Override
	protected boolean isDone(@Nonnull final SignUpStatus status) {
		return status == SignUpStatus.Done;
	}

	@Override
	protected String getStatusText(@Nonnull final SignUpStatus status) {
		// Exist has its own message, and Disable and any unknown value share the not-possible
		// message. The Done text comes from AppRs.TXT, while the other texts come from AppRs.MSG.
		switch (status) {
		case Done:
			return AppRs.TXT.signedUp();
		case Exist:
			return AppRs.MSG.userExists();
		case Disable:
		default:
			return AppRs.MSG.registrationNotPossible();
		}
	}

}
