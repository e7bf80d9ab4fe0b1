package org.syravel.commons.gwt.app.client.widget;

import com.google.common.collect.Lists;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.inject.Inject;

import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.LoginEvent;
import org.syravel.commons.gwt.client.widget.ButtonPanel;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.ResetStatus;

/**
 * Password reset by e-mail: the server sets a new password and mails it; the dialog shows the
 * answer.
 */
public class ResetPasswordDialog extends AbstractAuthDialog {

	private TextBox email;

	private List<FieldDescriptor<?, ?>> fields;

	@Inject
	protected ResetPasswordDialog() {
		super(AppRs.MSG.resetDialog());
	}

	@Override
	protected void createLinks(@Nonnull final ButtonPanel linkBar) {
		linkBar.add(createEventLink(AppRs.MSG.loginLink(), new LoginEvent(), true));
	}

	@Override
	protected List<FieldDescriptor<?, ?>> getFields() {
		if (fields == null) {
			fields = Lists.newArrayList();
			email = new TextBox();
			fields.add(new FieldDescriptor<>(AppRs.TXT.emailField(), email));
		}
		return fields;
	}

	@Override
	protected String getActionName() {
		return AppRs.MSG.resetAction();
	}

	@Override
	protected void doAction(@Nonnull final Label status) {
		REST.withCallback(new AbstractMethodCallback<ResetStatus>(bus) {

			@Override
			public void onSuccess(final Method method, final ResetStatus result) {
				switch (result) {
				case Done:
					status.setText(AppRs.MSG.reset());
					if (command != null) {
						Scheduler.get().scheduleDeferred(command);
					}
					break;
				case NotFound:
					status.setText(AppRs.MSG.emailNotFound());
					break;
				case Disable:
				default:
					status.setText(AppRs.MSG.resetNotPossible());
					break;
				}
				getButtonBar().enable();
			}
		}).call(service).reset(email.getValue());
	}

	@Override
	protected void resetFields() {
		email.setValue(null);
	}

}
