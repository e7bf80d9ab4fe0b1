package org.syravel.commons.gwt.app.client.widget;

import com.google.common.collect.Lists;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;

import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;

/**
 * A sign-in dialog that sends one e-mail address to the server (sign-up, password reset) and shows
 * the status the server answers; the command runs once the server is done.
 *
 * @param <S> the server's status
 */
public abstract class AbstractEmailDialog<S> extends AbstractAuthDialog {

	/**
	 * Null until getFields runs. init calls getFields before the first resetFields.
	 */
	private TextBox email;

	private List<FieldDescriptor<?, ?>> fields;

	protected AbstractEmailDialog(@Nonnull final String title) {
		super(title);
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
	protected void doAction(@Nonnull final Label status) {
		send(email.getValue(), new AbstractMethodCallback<S>(bus) {

			@Override
			public void onSuccess(final Method method, final S result) {
				status.setText(getStatusText(result));
				if (isDone(result) && command != null) {
					// Deferred, so the command runs after this callback has finished.
					Scheduler.get().scheduleDeferred(command);
				}
				// The status text stays visible. Only the button bar is enabled here.
				getButtonBar().enable();
			}
		});
	}

	@Override
	protected void resetFields() {
		email.setValue(null);
	}

	/**
	 * Calls the server with the e-mail address.
	 */
	protected abstract void send(@Nonnull String email, @Nonnull MethodCallback<S> callback);

	/**
	 * Only a done status runs the command.
	 */
	protected abstract boolean isDone(@Nonnull S status);

	@Nonnull
	protected abstract String getStatusText(@Nonnull S status);

}
