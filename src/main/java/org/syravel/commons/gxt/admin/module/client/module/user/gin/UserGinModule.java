/*
 * Registers the user admin screen with GIN. The controller is bound as an eager singleton.
 * UserModule is added to the shared multibound set of IAppModule, so it is created at startup
 * alongside any other modules contributed to that set.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.gin;

import com.google.gwt.inject.client.multibindings.GinMultibinder;

import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.gin.InstallableGinModule;
import org.syravel.commons.gxt.admin.module.client.module.user.mvc.UserController;
import org.syravel.commons.gxt.admin.module.client.module.user.mvc.UserModule;

public class UserGinModule extends InstallableGinModule {

	/**
	 * Identifier returned by getId; it matches this class's fully qualified name.
	 */
	private static final String ID = "org.syravel.commons.gxt.admin.module.client.module.user.gin.UserGinModule"; //$NON-NLS-1$

	@Override
	protected String getId() {
		return ID;
	}

	@Override
	protected void configure() {
		bind(UserController.class).asEagerSingleton();
		GinMultibinder<IAppModule> multibinder = GinMultibinder.newSetBinder(binder(), IAppModule.class);
		multibinder.addBinding().to(UserModule.class).asEagerSingleton();
	}
}
