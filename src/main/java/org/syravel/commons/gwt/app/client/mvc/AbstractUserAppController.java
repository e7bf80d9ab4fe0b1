package org.syravel.commons.gwt.app.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.History;
import com.google.inject.Inject;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginEvent;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLoginHandler;
import org.syravel.commons.gwt.app.client.mvc.event.AfterLogoutEvent;
import org.syravel.commons.gwt.app.client.mvc.event.LogoutEvent;
import org.syravel.commons.gwt.app.client.mvc.event.LogoutHandler;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileReloadEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileReloadHandler;
import org.syravel.commons.gwt.app.client.mvc.event.ProfileUpdateEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ResetPasswordEvent;
import org.syravel.commons.gwt.app.client.mvc.event.ResetPasswordHandler;
import org.syravel.commons.gwt.app.client.mvc.event.SignUpEvent;
import org.syravel.commons.gwt.app.client.mvc.event.SignUpHandler;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.app.client.service.UserRestService;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.app.AbstractAppController;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.GwtMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.InitEvent;
import org.syravel.commons.gwt.client.mvc.event.LoginEvent;
import org.syravel.commons.gwt.client.mvc.event.LoginHandler;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.service.AppRestService;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.client.widget.AuthTokenManager;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.shared.service.GwtException;

/**
 * Controller of an application with users. It loads the current user's profile at start and
 * after each login and tells the modules through {@link ProfileUpdateEvent} (with no profile when
 * nobody is logged in); it shows the login, sign-up and reset-password dialogs, logs out and keeps
 * the tokens of the login.
 */
public abstract class AbstractUserAppController<V extends AbstractUserAppView<? extends AbstractUserAppController<V>>> extends AbstractAppController<V> implements AuthTokenManager, LoginHandler, AfterLoginHandler, LogoutHandler, ProfileReloadHandler, SignUpHandler, ResetPasswordHandler {

	/**
	 * Used here only for logout; profile calls go through userService.
	 */
	@Nonnull
	private final FlexessRestService flexessService;

	/**
	 * This field is injected after construction, so it is still null in the constructor; it is
	 * first used from onInit.
	 */
	@Inject
	private UserRestService userService;

	/**
	 * Written through updateTokens; a successful logout sets it to null.
	 */
	@Nullable
	private AuthData authData;

	/**
	 * The start module is chosen once, after the first profile answer.
	 */
	private boolean started = false;

	public AbstractUserAppController(@Nonnull final String id, @Nonnull final AppRestService appService, @Nonnull final FlexessRestService flexessService, @Nonnull final LocalizationRestService localizationService, @Nonnull final Set<? extends IAppModule> appModules, @Nonnull final AsyncProvider<V> view, @Nonnull final Bus bus, final boolean checkOffline) {
		super(id, appService, localizationService, appModules, view, bus, checkOffline);
		this.flexessService = flexessService;
		// Registered in the constructor, so events fired before onInit already reach this
		// controller.
		bus.addHandler(LoginEvent.TYPE, this);
		bus.addHandler(AfterLoginEvent.TYPE, this);
		bus.addHandler(LogoutEvent.TYPE, this);
		bus.addHandler(ProfileReloadEvent.TYPE, this);
		bus.addHandler(SignUpEvent.TYPE, this);
		bus.addHandler(ResetPasswordEvent.TYPE, this);
	}

	@Override
	public void onInit(final InitEvent initEvent) {
		super.onInit(initEvent);
		loadProfile();
	}

	/**
	 * Asks the server for the current user's profile.
	 */
	protected void loadProfile() {
		// Start, login and reload share this callback, so every answer fires ProfileUpdateEvent
		// again. startModule lets only the first one open a module.
		REST.withCallback(new GwtMethodCallback<UserProfileModel>(bus, this::onProfile, this::onNoProfile)).call(userService).getCurrentUserProfile();
	}

	private void onProfile(@Nullable final UserProfileModel profile) {
		bus.fire(new ProfileUpdateEvent(profile));
		if (profile == null) {
			// A null profile means nobody is logged in, so the login dialog opens with no command
			// to run afterwards.
			executeCommand(v -> v.showLoginDialog(null));
		}
		startModule();
	}

	/**
	 * An answer of the server means nobody is logged in. Without an answer the user is unknown
	 * too; the failure then also goes to the bus as an error.
	 */
	private boolean onNoProfile(final Throwable exception) {
		bus.fire(new ProfileUpdateEvent(null));
		startModule();
		if (exception instanceof GwtException) {
			executeCommand(v -> v.showLoginDialog(null));
			return true;
		}
		return false;
	}

	/**
	 * Opens the module named by the start URL's history token, else the first module. Fired after
	 * the profile, so the modules know the user when the module event arrives.
	 */
	private void startModule() {
		// With no modules, started stays false, so a later profile answer tries again.
		if (started || getModules().isEmpty()) {
			return;
		}
		started = true;
		final String token = History.getToken();
		// For example, with modules "a" and "b", token "b" opens "b", while an empty or unknown
		// token opens "a".
		String moduleId = getModules().get(0).getModuleId();
		for (final IAppModule module : getModules()) {
			if (module.getModuleId().equals(token)) {
				moduleId = token;
			}
		}
		bus.fire(new ModuleEvent(moduleId));
	}

	@Override
	public void onLogin(final LoginEvent event) {
		// Offline, no dialog opens and the user only gets a notice.
		if (isOfflineMode()) {
			executeCommand(v -> v.showInfo(SafeHtmlUtils.fromString(AppRs.TXT.cantLoginInOfflineMode())));
		} else {
			executeCommand(v -> v.showLoginDialog(event.getCommand()));
		}
	}

	@Override
	public void onSignUp(final SignUpEvent event) {
		executeCommand(v -> v.showSignUpDialod(event.getCommand()));
	}

	@Override
	public void onReset(final ResetPasswordEvent event) {
		executeCommand(v -> v.showResetPasswordDialog(event.getCommand()));
	}

	@Override
	public void onAfterLogin(final AfterLoginEvent event) {
		// The profile is fetched again; once a module has been started, startModule does nothing.
		loadProfile();
	}

	@Override
	public void onProfileReload(final ProfileReloadEvent event) {
		loadProfile();
	}

	/**
	 * Logged out, the tokens are dropped and the modules get no profile.
	 */
	@Override
	public void onLogout(final LogoutEvent event) {
		if (isOfflineMode()) {
			executeCommand(v -> v.showInfo(SafeHtmlUtils.fromString(AppRs.TXT.cantLogoutInOfflineMode())));
			return;
		}
		// Only the success handler drops the tokens, so a failed logout leaves the tokens and the
		// shown profile as they were.
		REST.withCallback(new AbstractMethodCallback<Void>(bus) {

			@Override
			public void onSuccess(final Method method, final Void response) {
				updateTokens(null);
				bus.fire(new AfterLogoutEvent());
				// Unlike after a login, the profile is not fetched again; the modules get null
				// directly.
				bus.fire(new ProfileUpdateEvent(null));
			}
		}).call(flexessService).logOut();
	}

	@Override
	public void updateTokens(@Nullable final AuthData authData) {
		this.authData = authData;
	}

}
