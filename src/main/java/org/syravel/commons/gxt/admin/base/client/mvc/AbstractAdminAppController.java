/*
 * Base controller for admin apps. It passes services, the module set and the view provider on to
 * the user-app controller, and fixes the home page as HomeController's ID. It also forwards show
 * or hide requests for one module to the app view.
 */
package org.syravel.commons.gxt.admin.base.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;

import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppController;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.service.AppRestService;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;
import org.syravel.commons.gxt.admin.base.client.module.home.mvc.HomeController;

/**
 * The Class AbstractAdminAppController.
 */
public abstract class AbstractAdminAppController<V extends AbstractAdminAppView<? extends AbstractAdminAppController<V>>> extends AbstractUserAppController<V> {

	@Inject
	public AbstractAdminAppController(@Nonnull final String id, @Nonnull final AppRestService appService, @Nonnull final FlexessRestService flexessService, @Nonnull LocalizationRestService localizationService, @Nonnull AsyncProvider<V> view, @Nonnull Bus bus, @Nonnull Set<? extends IAppModule> appModules, final boolean checkOffline) {
		super(id, appService, flexessService, localizationService, appModules, view, bus, checkOffline);
	}

	/**
	 * Gets the home page.
	 *
	 * @return the home page
	 */
	@Nonnull
	public String getHomePage() {
		// Module CRUD controllers fire a ModuleEvent with this ID to send the user back home when
		// no user is signed in.
		return HomeController.ID;
	}

	public void showModule(@Nonnull String moduleId, boolean show) {
		// When no view is available, the request does nothing; it is not kept for later.
		V view = getView();
		if (view != null) {
			if (show) {
				view.showModule(moduleId);
			} else {
				view.hideModule(moduleId);
			}
		}
	}
}
