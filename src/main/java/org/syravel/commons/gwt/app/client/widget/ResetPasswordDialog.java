/*
 * Supplies the password-reset steps of the e-mail dialog flow. Submit sends the typed address
 * through the injected Flexess REST service's reset call. The ResetStatus that comes back picks
 * the status text and decides whether the command runs. Only Done counts as success.
 */
package org.syravel.commons.gwt.app.client.widget;

import com.google.inject.Inject;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.MethodCallback;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.event.LoginEvent;
import org.syravel.commons.gwt.client.widget.ButtonPanel;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.ResetStatus;

/**
 * Password reset by e-mail: the server sets a new password and mails it; the dialog shows the
 * answer.
 */
public class ResetPasswordDialog extends AbstractEmailDialog<ResetStatus> {

	/**
	 * GIN builds the dialog, and the inherited bus and service fields are injected after this
	 * constructor returns, so the constructor must not use them.
	 */
	@Inject
	protected ResetPasswordDialog() {
		super(AppRs.MSG.resetDialog());
	}

	@Override
	protected void createLinks(@Nonnull final ButtonPanel linkBar) {
		// The only link, which is shown and enabled from the start; clicking it closes this dialog
		// and fires a LoginEvent.
		linkBar.add(createEventLink(AppRs.MSG.loginLink(), new LoginEvent(), true));
	}

	@Override
	protected String getActionName() {
		return AppRs.MSG.resetAction();
	}

	@Override
	protected void send(@Nonnull final String email, @Nonnull final MethodCallback<ResetStatus> callback) {
		REST.withCallback(callback).call(service).reset(email);
	}

	@Override
	protected boolean isDone(@Nonnull final ResetStatus status) {
		return status == ResetStatus.Done;
	}

	@Override
	protected String getStatusText(@Nonnull final ResetStatus status) {
		// NotFound gets its own text. Disable and any other value fall through to the not-possible
		// text, so an added enum constant still gets a message.
		switch (status) {
		case Done:
			return AppRs.MSG.reset();
		case NotFound:
			return AppRs.MSG.emailNotFound();
		case Disable:
		default:
			return AppRs.MSG.resetNotPossible();
		}
	}

}
