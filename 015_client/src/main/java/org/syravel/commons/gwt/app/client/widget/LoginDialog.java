package org.syravel.commons.gwt.app.client.widget;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.Scheduler;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.Event;
import com.sencha.gxt.widget.core.client.Status;
import com.sencha.gxt.widget.core.client.button.ButtonBar;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.event.SelectEvent;
import com.sencha.gxt.widget.core.client.form.FieldLabel;
import com.sencha.gxt.widget.core.client.form.PasswordField;
import com.sencha.gxt.widget.core.client.form.TextField;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginEvent;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginHandler;
import org.syravel.commons.gwt.app.client.mvc.event.ResetPasswordEvent;
import org.syravel.commons.gwt.app.client.mvc.event.SignUpEvent;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.flexess.GwtAuthenticationData;
import org.syravel.commons.gwt.flexess.shared.service.flexess.PasswordAuthenticationData;
import org.syravel.commons.gwt.flexess.shared.service.flexess.SocialAuthenticationData;
import org.syravel.commons.gwt.oauth2.client.mvc.event.SocialAuthenticationEvent;
import org.syravel.commons.gwt.oauth2.client.mvc.event.SocialAuthenticationHandler;
import org.syravel.commons.gwt.oauth2.client.widget.EnableAction;
import org.syravel.commons.gwt.oauth2.client.widget.SocialAuthenticator;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

/**
 * Dialog to perform Login action
 */
public class LoginDialog extends AbstractAuthDialog implements SocialAuthenticationHandler, AfterLoginHandler {


	@Inject
	protected SocialAuthenticator socialAuthenticator;

	protected TextField userName;

	protected PasswordField password;

	private Map<SocialNetwork, TextButton> socialNetworkControls;

	private SocialNetwork network;

	private String token;

	private ArrayList<FieldLabel> fields;

	private boolean resetEnable;

	private boolean registerEnable;

	@Inject
	protected LoginDialog() {
		super(AppRs.MSG.loginDialog());
	}

	@Override
	protected void createLinks(final ButtonBar linkBar) {
		// Both links start disabled; setResetEnable and setRegisterEnable switch them on and make
		// them visible.
		reset = createEventLink(AppRs.MSG.resetPassword(), (Event) new ResetPasswordEvent());
		linkBar.add(reset);
		reset.disable();

		signUp = createEventLink(AppRs.MSG.register(), (Event) new SignUpEvent());
		linkBar.add(signUp);
		signUp.disable();
	}


	@Override
	protected void createSocialLoginButtons(final ButtonBar socialBar) {
		// One hidden, disabled button per SocialNetwork; a button is shown only once the
		// authenticator accepts that network.
		socialNetworkControls = Maps.newHashMap();
		for (final SocialNetwork net : EnumSet.allOf(SocialNetwork.class)) {
			final TextButton button = new TextButton(net.name());
			socialBar.add(button);
			button.hide();
			button.disable();
			socialNetworkControls.put(net, button);
		}
	}

	/**
	 * Networks with no button in the map are skipped without error.
	 */
	private void enableSocialNetworkControl(final SocialNetwork net) {
		final TextButton button = socialNetworkControls.get(net);
		if (button != null) {
			configureSocialLoginButton(net, button);
		}
	}

	protected void configureSocialLoginButton(final SocialNetwork net, final TextButton button) {
		// The select handler is added inside the callback, so clicking starts authentication with
		// the configuration supplied for that network; calling this twice for one button adds a
		// second handler.
		socialAuthenticator.enableNetwork(net, new EnableAction() {
			@Override
			public void configureControl(final OauthConfiguration configuration) {
				button.addSelectHandler(new SelectEvent.SelectHandler() {
					@Override
					public void onSelect(final SelectEvent event) {
						socialAuthenticator.authenticate(configuration);
					}
				});
				button.show();
				button.enable();
			}
		});
	}

	@Override
	protected void init() {
		// Social controls and bus handlers are registered before the base init runs.
		enableSocialNetworkAuthentication();
		super.init();
	}

	private void enableSocialNetworkAuthentication() {
		for (final SocialNetwork net : EnumSet.allOf(SocialNetwork.class)) {
			enableSocialNetworkControl(net);
		}
		bus.addHandler(SocialAuthenticationEvent.TYPE, this);
		bus.addHandler(AfterLoginEvent.TYPE, this);
	}

	@Override
	public void onAuthentication(final SocialAuthenticationEvent event) {
		// Events arriving while the dialog is hidden are ignored, so a social login only submits
		// from an open dialog.
		if (isVisible()) {
			network = event.getNetwork();
			token = event.getToken();
			onSubmit();
		}
	}

	@Override
	protected List<FieldLabel> getFields() {
		// Built lazily once; the same field list and widgets are returned on every later call.
		if (fields == null) {
			fields = Lists.newArrayList();

			userName = new TextField();
			fields.add(new FieldLabel(userName, AppRs.MSG.username()));

			password = new PasswordField();
			fields.add(new FieldLabel(password, AppRs.MSG.password()));
		}

		return fields;
	}

	@Override
	protected void reset() {
		// Clears any pending social login so the next submit falls back to username and password.
		network = null;
		token = null;
		super.reset();
	}

	@Override
	protected String getActionName() {
		return AppRs.MSG.loginAction();
	}

	@Override
	protected void doAction(final Status status) {
		final GwtAuthenticationData data = getAuthenticationData();
		REST.withCallback(new AbstractMethodCallback<AuthData>(bus) {

			@Override
			public void onSuccess(final Method method, final AuthData result) {
				// Every non-authenticated outcome shows its message and re-enables both bars so
				// the user can retry; unknown statuses leave the bars as they are.
				switch (result.getAuthStatus()) {
				case Authenticated:
					// The dialog is hidden before the user id check, so a null id throws with the
					// dialog already closed.
					LoginDialog.this.hide();
					final String userId = result.getUserId();
					if (userId == null) {
						throw new IllegalStateException("Null user id after authentication");
					}
					bus.fire((Event) new AfterLoginEvent(userId));
					if (LoginDialog.this.command != null) {
						// The caller's command runs deferred, after the login event has been
						// handled.
						Scheduler.get().scheduleDeferred(LoginDialog.this.command);
					}
					break;
				case NotEnroled:
					status.clearStatus(AppRs.MSG.notEnrolled());
					LoginDialog.this.getButtonBar().enable();
					LoginDialog.this.getSocialBar().enable();
					break;
				case BadCredentials:
					status.clearStatus(AppRs.MSG.badCredentials());
					LoginDialog.this.getButtonBar().enable();
					LoginDialog.this.getSocialBar().enable();
					break;
				case NotAuthorized:
					status.clearStatus(AppRs.MSG.notAuthorized());
					LoginDialog.this.getButtonBar().enable();
					LoginDialog.this.getSocialBar().enable();
					break;
				case Reset:
					status.clearStatus(AppRs.MSG.reset());
					LoginDialog.this.getButtonBar().enable();
					LoginDialog.this.getSocialBar().enable();
					break;
				default:
					break;
				}
			}

		}).call(service).authenticate(data);
	}

	@Nonnull
	private GwtAuthenticationData getAuthenticationData() {
		// Password data is built first and replaced only when both a social network and token are
		// present.
		GwtAuthenticationData data = new PasswordAuthenticationData(userName.getValue(), password.getValue());
		if ((token != null) && (network != null)) {
			data = new SocialAuthenticationData(network, token);
			// The token is used once; a later submit without a new social event sends the typed
			// credentials.
			token = null;
		}
		return data;
	}

	@Override
	public void onAfterLogin(final AfterLoginEvent event) {
		hide();
	}

	@Override
	protected void resetFields() {
		userName.reset();
		password.reset();
	}

	public boolean isResetEnable() {
		return resetEnable;
	}

	/**
	 * Enabled state and visibility follow the flag together.
	 */
	public void setResetEnable(final boolean resetEnable) {
		this.resetEnable = resetEnable;
		reset.setEnabled(resetEnable);
		reset.setVisible(resetEnable);
	}

	public boolean isRegisterEnable() {
		return registerEnable;
	}

	public void setRegisterEnable(final boolean registerEnable) {
		this.registerEnable = registerEnable;
		signUp.setEnabled(registerEnable);
		signUp.setVisible(registerEnable);
	}
}
