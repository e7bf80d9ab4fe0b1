/*
 * Module listener whose getModuleId selects events; an empty id matches all modules.
 */
package org.syravel.commons.gwt.client.mvc.event.module;

import com.google.gwt.event.shared.EventHandler;

public interface ModuleHandler extends EventHandler {

	void onModule(ModuleEvent event);

	String getModuleId();

}
