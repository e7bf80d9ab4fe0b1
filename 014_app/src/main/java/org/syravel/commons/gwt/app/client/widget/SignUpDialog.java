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
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.SignUpStatus;

/**
 * Sign-up by e-mail: the server creates the user and mails the password; the dialog shows the
 * answer.
 */
public class SignUpDialog extends AbstractAuthDialog {

	private TextBox email;

	private List<FieldDescriptor<?, ?>> fields;

	@Inject
	protected SignUpDialog() {
		super(AppRs.MSG.registerDialog());
	}

	@Override
	protected void createLinks(@Nonnull final ButtonPanel linkBar) {
		linkBar.add(createEventLink(AppRs.MSG.existingUser(), new LoginEvent(), true));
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
		return AppRs.MSG.registerAction();
	}

	@Override
	protected void doAction(@Nonnull final Label status) {
		REST.withCallback(new AbstractMethodCallback<SignUpStatus>(bus) {

			@Override
			public void onSuccess(final Method method, final SignUpStatus result) {
				switch (result) {
				case Done:
					status.setText(AppRs.TXT.signedUp());
					if (command != null) {
						Scheduler.get().scheduleDeferred(command);
					}
					break;
				case Exist:
					status.setText(AppRs.MSG.userExists());
					break;
				case Disable:
				default:
					status.setText(AppRs.MSG.registrationNotPossible());
					break;
				}
				getButtonBar().enable();
			}
		}).call(service).signUp(email.getValue());
	}

	@Override
	protected void resetFields() {
		email.setValue(null);
	}

}
