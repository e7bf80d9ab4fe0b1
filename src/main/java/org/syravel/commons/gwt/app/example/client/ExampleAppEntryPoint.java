package org.syravel.commons.gwt.app.example.client;

import com.google.gwt.core.client.GWT;

import org.syravel.commons.gwt.app.client.AbstractUserModuleEntryPoint;
import org.syravel.commons.gwt.app.example.client.gin.ExampleGinjector;
import org.syravel.commons.gwt.client.AbstractModule;

/**
 * Entry point of the example user application (GWT module
 * org.syravel.commons.gwt.app.example.Example, host page example.html): the north bar with the
 * user links and the login, sign-up, reset-password and about dialogs, without modules of its own.
 */
public class ExampleAppEntryPoint extends AbstractUserModuleEntryPoint {

	@Override
	protected AbstractModule getModule() {
		// GWT.create builds the Gin injector from the modules named in its @GinModules.
		final ExampleGinjector gin = GWT.create(ExampleGinjector.class);
		return gin.getModule();
	}

}
