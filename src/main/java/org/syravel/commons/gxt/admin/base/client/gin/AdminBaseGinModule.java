/*
 * Wires the GIN bindings for a standard admin application. It installs the shared app module, then
 * points three controller-facing types at AdminAppController. Both that controller and
 * AdminAppView are created eagerly when the injector starts.
 */
package org.syravel.commons.gxt.admin.base.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;

import org.syravel.commons.gwt.app.client.gin.AppGinModule;
import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppController;
import org.syravel.commons.gwt.client.widget.AuthTokenManager;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.admin.base.client.mvc.AdminAppController;
import org.syravel.commons.gxt.admin.base.client.mvc.AdminAppView;

/**
 * The Class AdminBaseGinModule.
 */
// GIN module to run standard admin app
public class AdminBaseGinModule extends AbstractGinModule {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.google.gwt.inject.client.AbstractGinModule#configure()
	 */
	@Override
	protected void configure() {
		install(new AppGinModule());
		// The user-app and admin-app controller types both resolve to the one singleton
		// AdminAppController.
		bind(AbstractUserAppController.class).to(AdminAppController.class);
		bind(AbstractAdminAppController.class).to(AdminAppController.class);
		// Code that asks for token handling also receives that same admin controller.
		bind(AuthTokenManager.class).to(AdminAppController.class);
		bind(AdminAppController.class).asEagerSingleton();
		bind(AdminAppView.class).asEagerSingleton();
	}
}
