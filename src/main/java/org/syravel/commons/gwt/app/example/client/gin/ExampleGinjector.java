/*
 * The GWT-generated injector over the example bindings; its only accessor gives the application
 * module that the entry point starts.
 */
package org.syravel.commons.gwt.app.example.client.gin;

import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;

import org.syravel.commons.gwt.client.app.BaseAppModule;

@GinModules(ExampleGinModule.class)
public interface ExampleGinjector extends Ginjector {

	BaseAppModule getModule();

}
