/*
 * Root application controller that listens on the bus for init, language, about, error and module
 * events and drives the application view. On init, the view is built from the module list and then
 * shown. When created with checkOffline, a deferred task repeatedly asks the server whether it is
 * reachable. Two consecutive results of the same kind are needed before the offline mode flips.
 * Each flip updates which modules the view shows and fires ChangeOfflineModeEvent. A language
 * change is sent to the server first; then the locale is stored in a cookie or URL parameter and
 * the page is reloaded.
 */
package org.syravel.commons.gwt.client.app;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.StatusCodeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.event.ChangeOfflineModeEvent;
import org.syravel.commons.gwt.client.mvc.AbstractController;
import org.syravel.commons.gwt.client.mvc.GwtMethodCallback;
import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.mvc.event.AboutEvent;
import org.syravel.commons.gwt.client.mvc.event.AboutHandler;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;
import org.syravel.commons.gwt.client.mvc.event.ErrorHandler;
import org.syravel.commons.gwt.client.mvc.event.InitEvent;
import org.syravel.commons.gwt.client.mvc.event.InitHandler;
import org.syravel.commons.gwt.client.mvc.event.SetLanguageEvent;
import org.syravel.commons.gwt.client.mvc.event.SetLanguageHandler;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleEvent;
import org.syravel.commons.gwt.client.mvc.event.module.ModuleHandler;
import org.syravel.commons.gwt.client.service.AppRestService;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.client.tool.Dates;
import org.syravel.commons.gwt.client.tool.GwtDeferredTask;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.model.time.GwtLocalDateModel;
import org.syravel.commons.gwt.shared.service.GwtException;
import org.syravel.commons.gwt.shared.tools.MomentKey;

public abstract class AbstractAppController<V extends AbstractAppView<? extends AbstractAppController<V>>> extends AbstractController<V> implements AboutHandler, SetLanguageHandler, InitHandler, ErrorHandler, ModuleHandler {

	private static final Logger LOGGER = Logger.getLogger("org.syravel.commons.gwt.app.client.mvc.AbstractAppController"); //$NON-NLS-1$

	/**
	 * Static, so one id is shared by every controller in the page; it is created on the first
	 * getApplicationUuid call.
	 */
	private static String appUuid;

	/**
	 * Milliseconds before the next connectivity check while online is confirmed; the offline
	 * interval is used while a change is being confirmed or the app is offline.
	 */
	public static final int ONLINE_REFRESH_INTERVEALL = 15000;
	public static final int OFFLINE_REFRESH_INTERVEALL = 5000;

	@Nonnull
	private final LocalizationRestService localizationService;
	final List<IAppModule> modules;

	private String activeModule;

	private boolean offlineMode = false;

	/**
	 * Set while a check request is in flight so that updateOfflineMode sends no second request;
	 * both result callbacks clear it.
	 */
	private boolean checking = false;
	/**
	 * Each records that one failed or one successful check has been seen, so the mode only flips
	 * on the second consecutive result of the same kind.
	 */
	private boolean semiOffline = false;
	private boolean semiOnline = false;

	@Nonnull
	private final AppRestService appService;
	@Nullable
	private final GwtDeferredTask refreshTask;

	public AbstractAppController(@Nonnull final String id, @Nonnull final AppRestService appService, @Nonnull final LocalizationRestService localizationService, @Nonnull final Set<? extends IAppModule> appModules, @Nonnull final AsyncProvider<V> viewProvider, @Nonnull final Bus bus, final boolean checkOffline) {
		super(id, bus, viewProvider);
		this.appService = appService;
		this.localizationService = localizationService;
		// Modules keep the set's iteration order, and the first one becomes active; it is also the
		// fallback module when going offline.
		modules = new ArrayList<>(appModules);
		if (!modules.isEmpty()) {
			activeModule = modules.get(0).getModuleId();
		}
		bus.addHandler(InitEvent.TYPE, this);
		bus.addHandler(SetLanguageEvent.TYPE, this);
		bus.addHandler(AboutEvent.TYPE, this);
		bus.addHandler(ErrorEvent.TYPE, this);
		bus.addHandler(ModuleEvent.TYPE, this);
		// Without checkOffline no task exists, so updateOfflineMode does nothing and the mode
		// never changes through checks; with it, the first check runs after 15000 ms.
		if (checkOffline) {
			refreshTask = new GwtDeferredTask(this::updateOfflineMode);
			refreshTask.defer(ONLINE_REFRESH_INTERVEALL);
		} else {
			refreshTask = null;
		}
	}

	public static String getApplicationUuid() {
		if (appUuid == null) {
			appUuid = AppId.random().toString();
		}
		return appUuid;
	}

	@Override
	public void onInit(final InitEvent initEvent) {
		initView();
		showView();
	}

	protected void initView() {
		executeCommandWithLoad(new ViewCommand<V>() {

			@Override
			public void execute(final V view) {
				view.initModules(modules);
			}
		});
	}

	@Override
	public void onError(final ErrorEvent event) {
		final Throwable ex = event.getException();
		if (ex instanceof StatusCodeException) {
			// TODO Нужны хоть какие-то нотификации в UI
			final StatusCodeException exception = (StatusCodeException) ex;
			// Status code 0 means no HTTP response arrived, so a connectivity check is started
			// instead of logging the error or showing it in the view; if the app is already
			// offline the error is dropped.
			if (exception.getStatusCode() == 0) {
				if (!isOfflineMode()) {
					updateOfflineMode();
				}
				return;
			}
		}
		LOGGER.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		final V view = getView();
		if (view != null) {
			view.onError(event);
		}
	}

	private void updateOfflineMode() {
		if (refreshTask != null && !checking) {
			checking = true;
			REST.withCallback(new GwtMethodCallback<>(bus, this::onOnline, this::onOffline)).call(appService).checkOffline();
		}
	}

	private boolean onOffline(final Throwable exception) {
		// Первичный вход без интернета + Сервер не доступен
		if (exception instanceof GwtException) {
			// The server answered with an application error, so this counts as a successful check.
			onOnline(null);
			return false;
		}
		// Example: while online, a first failure sets semiOffline and retries in 5000 ms; a second
		// failure switches to offline mode and clears semiOffline.
		if (isOfflineMode() || semiOffline) {
			setOfflineMode(true);
			semiOffline = false;
		} else {
			semiOffline = true;
		}
		semiOnline = false;
		if (refreshTask != null) {
			refreshTask.defer(OFFLINE_REFRESH_INTERVEALL);
		}
		checking = false;
		return true;
	}

	private void onOnline(final Void response) {
		int refreshInterval = ONLINE_REFRESH_INTERVEALL;
		// Example: while offline, a first success sets semiOnline and retries in 5000 ms; a second
		// success leaves offline mode and returns to 15000 ms. While online, every success keeps
		// the 15000 ms interval.
		if (isOfflineMode() && !semiOnline) {
			refreshInterval = OFFLINE_REFRESH_INTERVEALL;
			semiOnline = true;
		} else {
			setOfflineMode(false);
			semiOnline = false;
		}
		semiOffline = false;
		if (refreshTask != null) {
			refreshTask.defer(refreshInterval);
		}
		checking = false;
	}

	protected void setOfflineMode(final boolean offline) {
		// Listeners run only on a real change, so repeated results of the same kind fire nothing.
		if (offlineMode != offline) {
			offlineMode = offline;
			onChangeOfflineMode();
		}
	}

	protected void onChangeOfflineMode() {
		final V view = getView();
		if (view != null) {
			view.onChangeOfflineMode(isOfflineMode());
			if (isOfflineMode()) {
				// An active module that cannot work offline is replaced by a request to switch to
				// the first module.
				if (!modules.isEmpty() && this.activeModule != null && !supportsOffline(this.activeModule)) {
					bus.fire(new ModuleEvent(modules.get(0).getModuleId()), true);
				}
				for (final IAppModule module : modules) {
					if (!module.supportsOffline()) {
						view.hideModule(module.getModuleId());
					}
				}
			} else {
				for (final IAppModule module : modules) {
					view.showModule(module.getModuleId());
				}
			}
		}
		// Fired even when no view exists, so other listeners still learn of the new mode.
		bus.fire(new ChangeOfflineModeEvent(isOfflineMode()));
	}

	@Override
	public void onSetLanguage(final SetLanguageEvent event) {
		final LocaleModel locale = event.getLocale();
		final MethodCallback<Void> callback = getLanguageChangedCallback();
		// The page is left only once the server has answered; leaving earlier may abort the request.
		REST.withCallback(new MethodCallback<Void>() {

			@Override
			public void onSuccess(final Method method, final Void response) {
				callback.onSuccess(method, response);
				switchLanguage(locale);
			}

			@Override
			public void onFailure(final Method method, final Throwable exception) {
				callback.onFailure(method, exception);
				switchLanguage(locale);
			}
		}).call(localizationService).setLocale(locale);
	}

	private void switchLanguage(final LocaleModel locale) {
		final String cookieName = LocaleInfo.getLocaleCookieName();
		final String queryParam = LocaleInfo.getLocaleQueryParam();
		// With neither a locale cookie nor a query parameter, the choice cannot reach the next
		// page load, so nothing happens.
		if (cookieName == null && queryParam == null) {
			return;
		}
		if (cookieName != null) {
			// The cookie expires one year after today.
			final GwtLocalDateModel expire = Dates.change(Dates.today(), 1, MomentKey.YEARS);
			Cookies.setCookie(cookieName, locale.getLocaleName(), Dates.toDate(expire));
		}
		if (queryParam != null) {
			// The URL is rebuilt with the locale parameter set; replace loads it in place of the
			// current history entry. Without a parameter, a reload picks up the new cookie.
			final String newUrl = Window.Location.createUrlBuilder().setParameter(queryParam, locale.getLocaleName()).buildString();
			Window.Location.replace(newUrl);
		} else {
			Window.Location.reload();
		}
	}

	/**
	 * Override point that runs before the page is left; by default it does nothing in either case.
	 */
	protected MethodCallback<Void> getLanguageChangedCallback() {
		return new MethodCallback<Void>() {

			@Override
			public void onSuccess(final Method method, final Void response) {
				// Do nothing
			}

			@Override
			public void onFailure(final Method method, final Throwable exception) {
				// Do nothing
			}
		};
	}

	@Override
	public void onAbout(final AboutEvent event) {
		executeCommand(new ViewCommand<V>() {

			@Override
			public void execute(final V view) {
				view.showAbout();
			}
		});
	}

	@Override
	public AbstractController<?> getParentController() {
		// Null marks this controller as the root.
		return null;
	}

	// UI APIs /////////////////////////////////////////////////////////////////

	public void handleAboutClick() {
		bus.fire(new AboutEvent());
	}

	@Override
	public void onModule(final ModuleEvent event) {
		// While offline, a switch to a module without offline support, or to an unknown id, is
		// ignored.
		if (!isOfflineMode() || supportsOffline(event.getModuleId())) {
			executeCommand(new ViewCommand<V>() {

				@Override
				public void execute(final V view) {
					// The active id changes only when the view reports that the switch happened.
					if (view.switchToModule(event.getModuleId())) {
						activeModule = event.getModuleId();
					}
				}
			});
		}
	}

	private boolean supportsOffline(@Nonnull final String moduleId) {
		for (final IAppModule module : modules) {
			if (moduleId.equals(module.getModuleId())) {
				return module.supportsOffline();
			}
		}
		// An unknown id counts as not supporting offline.
		return false;
	}

	public String getActiveModuleId() {
		return activeModule;
	}

	@Override
	public String getModuleId() {
		return ""; //$NON-NLS-1$
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void updateTitle(@Nullable final SafeHtml currentViewTitle) {
		executeCommand(v -> v.updateAppTitle(currentViewTitle));
	}

	public List<IAppModule> getModules() {
		// Returns the controller's own list, so changes made by callers affect later view and
		// offline handling.
		return modules;
	}

}
