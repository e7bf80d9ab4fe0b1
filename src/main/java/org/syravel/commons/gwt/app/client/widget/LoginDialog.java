/*
 * Shows a login dialog that authenticates either with a user name and password or with a social
 * network token, sending the data through the inherited REST service. init first prepares the
 * social login buttons and registers the dialog on the bus for social-authentication and
 * after-login events, then asks the server whether the reset and sign-up links may be shown. A
 * social-authentication event stores the network and token and submits the dialog. doAction sends
 * the built credentials and, on success, either completes the login or shows a status message and
 * re-enables the bars for another try.
 */
package org.syravel.commons.gwt.app.client.widget;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.TextBox;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppController;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginEvent;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginHandler;
import org.syravel.commons.gwt.app.client.mvc.event.ResetPasswordEvent;
import org.syravel.commons.gwt.app.client.mvc.event.SignUpEvent;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.widget.ButtonPanel;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;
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

public class LoginDialog extends AbstractAuthDialog implements SocialAuthenticationHandler, AfterLoginHandler {

	@Inject
	protected SocialAuthenticator socialAuthenticator;

	protected TextBox userName;
	protected PasswordTextBox password;
	/**
	 * Holds one button per network, filled by createSocialLoginButtons; a button stays hidden
	 * until the authenticator enables its network.
	 */
	private Map<SocialNetwork, Button> socialNetworkControls;

	/**
	 * Set only by a social-authentication event and cleared by reset; getAuthenticationData uses
	 * social data only while both this and the token are non-null.
	 */
	private SocialNetwork network;
	private String token;

	/**
	 * Built lazily by getFields, which is also what creates userName and password, so resetFields
	 * and getAuthenticationData need getFields to have run first.
	 */
	private ArrayList<FieldDescriptor<?, ?>> fields;

	@Nonnull
	private final AbstractUserAppController appController;

	@Inject
	protected LoginDialog(@Nonnull final AbstractUserAppController appController) {
		super(AppRs.MSG.loginDialog());
		this.appController = appController;
	}

	@Override
	protected void createLinks(final ButtonPanel linkBar) {
		// The links are stored in inherited fields so that setResetEnable and setRegisterEnable
		// can show or hide them once the server answers.
		linkBar.add(reset = createEventLink(AppRs.MSG.resetPassword(), new ResetPasswordEvent(), false));
		linkBar.add(signUp = createEventLink(AppRs.MSG.register(), new SignUpEvent(), false));
	}

	@Override
	protected void createSocialLoginButtons(final ButtonPanel socialBar) {
		socialNetworkControls = Maps.newHashMap();
		// Each network constant gets a button labelled with its constant name, hidden until
		// configureSocialLoginButton's callback makes it visible.
		for (final SocialNetwork net : EnumSet.allOf(SocialNetwork.class)) {
			final Button button = new Button(net.name());
			socialBar.add(button);
			button.setVisible(false);
			socialNetworkControls.put(net, button);
		}
	}

	private void enableSocialNetworkControl(final SocialNetwork net) {
		final Button button = socialNetworkControls.get(net);
		// Networks without a button are skipped.
		if (button != null) {
			configureSocialLoginButton(net, button);
		}
	}

	protected void configureSocialLoginButton(final SocialNetwork net, final Button button) {
		// The authenticator decides whether to call configureControl; only then does the button
		// gain a click handler that starts authentication with the given configuration and become
		// visible.
		socialAuthenticator.enableNetwork(net, new EnableAction() {

			@Override
			public void configureControl(final OauthConfiguration configuration) {
				button.addClickHandler(new ClickHandler() {

					@Override
					public void onClick(final ClickEvent event) {
						socialAuthenticator.authenticate(configuration);
					}
				});
				button.setVisible(true);
			}

		});
	}

	@Override
	protected void init() {
		enableSocialNetworkAuthentication();
		super.init();
		// The reset and sign-up links stay hidden until the server allows them.
		REST.withCallback(new AbstractMethodCallback<Boolean>(bus) {
			@Override
			public void onSuccess(final Method method, final Boolean result) {
				// Boolean.TRUE.equals treats a null answer as false, so the link stays hidden
				// unless the server returns true.
				setResetEnable(Boolean.TRUE.equals(result));
			}
		}).call(service).isResetEnable();
		REST.withCallback(new AbstractMethodCallback<Boolean>(bus) {
			@Override
			public void onSuccess(final Method method, final Boolean result) {
				setRegisterEnable(Boolean.TRUE.equals(result));
			}
		}).call(service).isSignUpEnable();
	}

	private void enableSocialNetworkAuthentication() {
		for (final SocialNetwork net : EnumSet.allOf(SocialNetwork.class)) {
			enableSocialNetworkControl(net);
		}
		// The dialog listens for its own social logins and for any AfterLoginEvent on the bus.
		bus.addHandler(SocialAuthenticationEvent.TYPE, this);
		bus.addHandler(AfterLoginEvent.TYPE, this);
	}

	@Override
	public void onAuthentication(final SocialAuthenticationEvent event) {
		// Allow process event only for visible dialog
		if (isVisible()) {
			network = event.getNetwork();
			token = event.getToken();
			// The stored network and token take priority over the typed fields when the
			// credentials are built.
			onSubmit();
		}
	}

	@Override
	protected List<FieldDescriptor<?, ?>> getFields() {
		// Later calls return the same list and the same widgets.
		if (fields == null) {
			fields = Lists.newArrayList();

			userName = new TextBox();
			fields.add(new FieldDescriptor<>(AppRs.TXT.username(), userName));

			password = new PasswordTextBox();
			fields.add(new FieldDescriptor<>(AppRs.TXT.password(), password));
		}

		return fields;
	}

	@Override
	protected void reset() {
		// Clearing the social state makes the next submit use the name and password unless a new
		// social event arrives.
		network = null;
		token = null;
		super.reset();
	}

	@Override
	protected String getActionName() {
		return AppRs.MSG.loginAction();
	}

	@Override
	protected void doAction(final Label status) {
		final GwtAuthenticationData data = getAuthenticationData();
		REST.withCallback(new AbstractMethodCallback<AuthData>(bus) {
			@Override
			public void onSuccess(final Method method, final AuthData result) {
				// Authenticated completes the login; the failure statuses show their own message
				// and re-enable the button and social bars so the user can retry; any other status
				// changes nothing.
				switch (result.getAuthStatus()) {
				case Authenticated:
					hide();
					final String userId = result.getUserId();
					// The dialog is already hidden when a missing user id raises the exception, so
					// the tokens are not updated and no event is fired.
					if (userId == null) {
						throw new IllegalStateException("Null user id after authentication");
					}

					appController.updateTokens(result);

					// This event also reaches onAfterLogin on this dialog, which hides it again.
					bus.fire(new AfterLoginEvent(userId));

					if (command != null) {
						// The inherited command runs deferred, after the current event handling
						// has finished.
						Scheduler.get().scheduleDeferred(command);
					}

					break;
				case NotEnroled:
					status.setText(AppRs.MSG.notEnrolled());
					status.setVisible(true);
					getButtonBar().enable();
					getSocialBar().enable();
					break;
				case BadCredentials:
					status.setText(AppRs.MSG.badCredentials());
					status.setVisible(true);
					getButtonBar().enable();
					getSocialBar().enable();
					break;
				case NotAuthorized:
					status.setText(AppRs.MSG.notAuthorized());
					status.setVisible(true);
					getButtonBar().enable();
					getSocialBar().enable();
					break;
				case Reset:
					status.setText(AppRs.MSG.reset());
					status.setVisible(true);
					getButtonBar().enable();
					getSocialBar().enable();
					break;
				default:
					break;

				}
			}
		}).call(service).authenticate(data);
	}

	@Nonnull
	private GwtAuthenticationData getAuthenticationData() {
		// Password data is always built from the fields, then replaced when both token and network
		// are set; for example, after a social event the first submit sends social data and clears
		// the token, and a second submit without a new event sends password data.
		GwtAuthenticationData data = new PasswordAuthenticationData(userName.getValue(), password.getValue());
		if ((token != null) && (network != null)) {
			data = new SocialAuthenticationData(network, token);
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
		userName.setValue(null);
		password.setValue(null);
	}

	public void setResetEnable(final boolean resetEnable) {
		// Enabled state and visibility are kept in step, so a disabled link is also hidden.
		reset.setEnabled(resetEnable);
		reset.setVisible(resetEnable);
	}

	public void setRegisterEnable(final boolean registerEnable) {
		signUp.setEnabled(registerEnable);
		signUp.setVisible(registerEnable);
	}
}
