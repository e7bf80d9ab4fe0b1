/*
 * Builds the example application's controller from its fixed id, the injected REST services, the
 * application module set, the asynchronous view provider and the bus, and hands them all to the
 * user-application base controller.
 */
package org.syravel.commons.gwt.app.example.client;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppController;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.service.AppRestService;
import org.syravel.commons.gwt.client.service.LocalizationRestService;
import org.syravel.commons.gwt.flexess.client.service.FlexessRestService;

/**
 * Gives one instance per injector, so the view's constructor and anything bound through
 * AbstractUserAppController share the same controller.
 */
@Singleton
public class ExampleAppController extends AbstractUserAppController<ExampleAppView> {

	@Nonnull
	public static final String ID = "EXAMPLE_APP"; //$NON-NLS-1$

	/**
	 * The arguments are reordered for the base constructor, which expects the app service ahead of
	 * the Flexess service.
	 */
	@Inject
	public ExampleAppController(@Nonnull final FlexessRestService flexessService, @Nonnull final AppRestService appService, @Nonnull final LocalizationRestService localizationService, @Nonnull final AsyncProvider<ExampleAppView> view, @Nonnull final Bus bus, @Nonnull final Set<IAppModule> appModules) {
		// no offline check
		super(ID, appService, flexessService, localizationService, appModules, view, bus, false);
	}

}
