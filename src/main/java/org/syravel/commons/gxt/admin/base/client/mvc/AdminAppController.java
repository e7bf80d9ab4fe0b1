/*
 * Concrete singleton admin controller. It supplies the fixed ID COMMON_ADMIN_APP, receives the
 * injected set of IAppModule entries, and enables the offline check in the base controller.
 */
package org.syravel.commons.gxt.admin.base.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.service.AppRestService;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;

/**
 * The Class AdminAppController.
 */
@Singleton
public class AdminAppController extends AbstractAdminAppController<AdminAppView> {

	@Nonnull
	public static final String ID = "COMMON_ADMIN_APP";

	@Inject
	public AdminAppController(@Nonnull final FlexessRestService flexessService, @Nonnull final AppRestService appService, @Nonnull LocalizationRestService localizationService, @Nonnull AsyncProvider<AdminAppView> view, @Nonnull Bus bus, @Nonnull Set<IAppModule> appModules) {
		// The services are passed to the base constructor in its own parameter order, app service
		// first. The final true is the checkOffline flag.
		super(ID, appService, flexessService, localizationService, view, bus, appModules, true);
	}
}
