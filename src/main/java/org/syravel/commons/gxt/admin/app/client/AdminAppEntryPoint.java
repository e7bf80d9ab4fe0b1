/*
 * Builds the admin module that the shared entry point starts, getting it from a GIN injector
 * configured by AdminGinModule.
 */
package org.syravel.commons.gxt.admin.app.client;

import com.google.gwt.core.shared.GWT;

import org.syravel.commons.gwt.client.AbstractModule;
import org.syravel.commons.gwt.client.AbstractModuleEntryPoint;
import org.syravel.commons.gxt.admin.app.client.gin.AdminGinjector;

public class AdminAppEntryPoint extends AbstractModuleEntryPoint {

	@Override
	protected AbstractModule getModule() {
		// GWT.create generates the injector implementation at compile time from its @GinModules
		// bindings.
		AdminGinjector gin = GWT.create(AdminGinjector.class);
		return gin.getAdminModule();
	}

}
