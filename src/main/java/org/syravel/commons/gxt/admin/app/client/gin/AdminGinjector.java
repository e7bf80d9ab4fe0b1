/*
 * Declares the injector whose generated implementation builds BaseAppModule from AdminGinModule's
 * bindings.
 */
package org.syravel.commons.gxt.admin.app.client.gin;

import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;

import org.syravel.commons.gwt.client.app.BaseAppModule;

@GinModules(AdminGinModule.class)
public interface AdminGinjector extends Ginjector {

	BaseAppModule getAdminModule();

}
