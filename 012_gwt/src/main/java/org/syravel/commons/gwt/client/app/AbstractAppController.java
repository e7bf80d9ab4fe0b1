package org.syravel.commons.gwt.client.app;

import com.google.gwt.http.client.UrlBuilder;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.StatusCodeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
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

@SuppressWarnings({ "rawtypes", "unused" })
public abstract class AbstractAppController<V extends AbstractAppView<? extends AbstractAppController<V>>> extends AbstractController<V> implements AboutHandler, SetLanguageHandler, InitHandler, ErrorHandler, ModuleHandler {

	private static final Logger LOGGER = Logger.getLogger("org.syravel.commons.gwt.app.client.mvc.AbstractAppController");

	// This is created lazily on first use and then shared by all controllers for the life of the
	// page.
	private static String appUuid;
	// Delay between connectivity checks while online. The offline delay is shorter, so recovery is
	// noticed sooner.
	public static final int ONLINE_REFRESH_INTERVEALL = 15_000;
	public static final int OFFLINE_REFRESH_INTERVEALL = 5_000;

	@Nonnull
	private final LocalizationRestService localizationService;
	final List<IAppModule> modules;

	private String activeModule;

	private boolean offlineMode = false;
	private boolean checking = false;
	private boolean semiOffline = false;
	private boolean semiOnline = false;

	@Nonnull
	private final AppRestService appService;
	@Nullable
	private final GwtDeferredTask refreshTask;

	public AbstractAppController(@Nonnull String id, @Nonnull AppRestService appService, @Nonnull LocalizationRestService localizationService, @Nonnull Set<? extends IAppModule> appModules, @Nonnull AsyncProvider<V> view, @Nonnull Bus bus, boolean checkOffline) {
		super(id, bus, view);
		this.appService = appService;
		this.localizationService = localizationService;
		// This is a copy of the set. The module that comes first in the set's iteration order
		// becomes the initial active module. An empty set leaves activeModule null.
		modules = new ArrayList<>(appModules);
		if (!modules.isEmpty()) {
			activeModule = modules.get(0).getModuleId();
		}

		// Subscribe to event
		bus.addHandler(InitEvent.TYPE, this);
		bus.addHandler(SetLanguageEvent.TYPE, this);
		bus.addHandler(AboutEvent.TYPE, this);
		bus.addHandler(ErrorEvent.TYPE, this);
		bus.addHandler(ModuleEvent.TYPE, this);

		// Prepare checker for offline mode
		if (checkOffline) {
			// Only this branch schedules checks. A null refreshTask turns updateOfflineMode into a
			// no-op.
			refreshTask = new GwtDeferredTask(this::updateOfflineMode);
			refreshTask.defer(ONLINE_REFRESH_INTERVEALL);
		} else {
			refreshTask = null;
		}
	}

	public static String getApplicationUuid() {
		// There is no locking because GWT client code runs on a single thread.
		if (appUuid == null) {
			appUuid = AppId.random().toString();
		}
		return appUuid;
	}

	@Override
	public void onInit(InitEvent initEvent) {
		initView();
		showView();
	}

	protected void initView() {
		executeCommandWithLoad(this::initModules);
	}

	private void initModules(V v) {
		v.initModules(modules);
	}

	@Override
	public void onError(ErrorEvent event) {
		Throwable ex = event.getException();
		if (ex instanceof StatusCodeException) {
			StatusCodeException exception = (StatusCodeException) ex;
			// A status of 0 means no HTTP response arrived. It is treated as lost connectivity and
			// triggers a check, not an error report.
			if (exception.getStatusCode() == 0) {
				if (!isOfflineMode()) {
					updateOfflineMode();
				}
				return;
			}
		}
		LOGGER.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		getOptView().ifPresent(v -> v.onError(event));
	}

	private void updateOfflineMode() {
		// The checking flag stops overlapping checks. Both callbacks clear it.
		if (refreshTask != null && !checking) {
			checking = true;
			REST.withCallback(new GwtMethodCallback<Void>(bus, this::onOnline, this::onOffline)).call(appService).checkOffline();
		}
	}

	private boolean onOffline(Throwable exception) {
		// A GwtException means the server did answer, so the check counts as a success.
		if (exception instanceof GwtException) {
			onOnline(null);
			return false;
		}
		// Switch to offline only after two failed checks in a row
		if (isOfflineMode() || semiOffline) {
			setOfflineMode(true);
			semiOffline = false;
		} else {
			semiOffline = true;
		}
		// Any failure cancels a pending return to online and schedules the next check at the
		// shorter interval.
		semiOnline = false;
		if (refreshTask != null) {
			refreshTask.defer(OFFLINE_REFRESH_INTERVEALL);
		}
		checking = false;
		return true;
	}

	private void onOnline(Void response) {
		int refreshInterval = ONLINE_REFRESH_INTERVEALL;
		// Leaving offline mode also needs two successes in a row. For example, while offline the
		// first success sets semiOnline and rechecks after 5_000. The second success switches to
		// online and rechecks after 15_000.
		if (!isOfflineMode() || semiOnline) {
			setOfflineMode(false);
			semiOnline = false;
		} else {
			refreshInterval = OFFLINE_REFRESH_INTERVEALL;
			semiOnline = true;
		}
		semiOffline = false;
		if (refreshTask != null) {
			refreshTask.defer(refreshInterval);
		}
		checking = false;
	}

	protected void setOfflineMode(boolean offline) {
		// Only a real change notifies the view and fires ChangeOfflineModeEvent. Repeated calls
		// with the same value do nothing.
		if (offlineMode != offline) {
			offlineMode = offline;
			onChangeOfflineMode();
		}
	}

	protected void onChangeOfflineMode() {
		V view = getView();
		if (view != null) {
			view.onChangeOfflineMode(isOfflineMode());
			if (isOfflineMode()) {
				// Move away from an active module that cannot run offline before the modules are
				// hidden.
				if (!modules.isEmpty() && activeModule != null && !supportsOffline(activeModule)) {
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
		// This event fires even when no view has been loaded yet.
		bus.fire(new ChangeOfflineModeEvent(isOfflineMode()));
	}

	@Override
	public void onSetLanguage(SetLanguageEvent event) {
		final LocaleModel locale = event.getLocale();
		REST.withCallback(getLanguageChangedCallback()).call(localizationService).setLocale(locale);
		final String cookieName = LocaleInfo.getLocaleCookieName();
		final String queryParam = LocaleInfo.getLocaleQueryParam();
		// With no cookie and no query parameter, only the server is told about the change and the
		// page is not reloaded.
		if (cookieName == null && queryParam == null) {
			return;
		}
		if (cookieName != null) {
			// Create a cookie that expires in one year.
			final GwtLocalDateModel expire = Dates.change(Dates.today(), 1, MomentKey.YEARS);
			Cookies.setCookie(cookieName, locale.getLocaleName(), Dates.toDate(expire));
		}
		if (queryParam != null) {
			// The URL is replaced so it carries the new locale parameter. Without a query
			// parameter, a reload picks up the cookie set above.
			final UrlBuilder builder = Window.Location.createUrlBuilder().setParameter(queryParam, locale.getLocaleName());
			Window.Location.replace(builder.buildString());
		} else {
			Window.Location.reload();
		}
	}

	protected MethodCallback<Void> getLanguageChangedCallback() {
		return new MethodCallback<Void>() {
			@Override
			public void onSuccess(Method method, Void response) {
				// do nothing
			}

			@Override
			public void onFailure(Method method, Throwable exception) {
				// do nothing
			}
		};
	}

	@Override
	public void onAbout(AboutEvent event) {
		executeCommand(AbstractAppView::showAbout);
	}

	@Override
	public Optional<AbstractController> getParentController() {
		return Optional.empty();
	}

	public void handleAboutClick() {
		bus.fire(new AboutEvent());
	}

	@Override
	public void onModule(ModuleEvent event) {
		// While offline, requests to switch to a module without offline support are ignored.
		if (!isOfflineMode() || supportsOffline(event.getModuleId())) {
			executeCommand(v -> {
				// activeModule changes only when the view reports that the switch succeeded.
				if (v.switchToModule(event.getModuleId())) {
					activeModule = event.getModuleId();
				}
			});
		}
	}

	private boolean supportsOffline(@Nonnull String moduleId) {
		for (final IAppModule module : modules) {
			if (moduleId.equals(module.getModuleId())) {
				return module.supportsOffline();
			}
		}
		// An unknown module id counts as not supporting offline mode.
		return false;
	}

	public String getActiveModuleId() {
		return activeModule;
	}

	@Override
	public String getModuleId() {
		return "";
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void updateTitle(@Nullable SafeHtml currentViewTitle) {
		executeCommand(v -> v.updateAppTitle(currentViewTitle));
	}

	public List<IAppModule> getModules() {
		// This returns the controller's own list, not a copy.
		return modules;
	}

}
