/*
 * Registers the home page with the injector. HomeController is created eagerly, so it is listening
 * on the bus from the start. HomeModule is added to the shared IAppModule set that
 * AdminAppController receives.
 */
package org.syravel.commons.gxt.admin.base.client.module.home.gin;

import com.google.gwt.inject.client.multibindings.GinMultibinder;

import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.gin.InstallableGinModule;
import org.syravel.commons.gxt.admin.base.client.module.home.mvc.HomeController;
import org.syravel.commons.gxt.admin.base.client.module.home.mvc.HomeModule;

/**
 * The Class HomeGinModule.
 */
public class HomeGinModule extends InstallableGinModule {

	/** The ID. */
	private final String ID = "org.syravel.commons.gxt.admin.base.client.module.home.gin.HomeGinModule";	//$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.gin.InstallableGinModule#getId()
	 */
	@Override
	protected String getId() {
		// The ID is a fixed string, so every install of this module reports the same identifier.
		return ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.gwt.inject.client.AbstractGinModule#configure()
	 */
	@Override
	protected void configure() {
		bind(HomeController.class).asEagerSingleton();

		// newSetBinder adds to the Set<IAppModule> binding instead of replacing it, so other GIN
		// modules can contribute their own entries.
		final GinMultibinder<IAppModule> multibinder = GinMultibinder.newSetBinder(binder(), IAppModule.class);
		multibinder.addBinding().to(HomeModule.class).asEagerSingleton();
	}
}
