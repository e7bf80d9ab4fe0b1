/*
 * Sets up injection for the example application. It installs the shared app and OAuth2 bindings,
 * sends notifications to the log, and declares an empty module set. It also makes the controller
 * and view eager singletons.
 */
package org.syravel.commons.gwt.app.example.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;
import com.google.gwt.inject.client.multibindings.GinMultibinder;

import org.syravel.commons.gwt.app.client.gin.AppGinModule;
import org.syravel.commons.gwt.app.client.mvc.AbstractUserAppController;
import org.syravel.commons.gwt.app.example.client.ExampleAppController;
import org.syravel.commons.gwt.app.example.client.ExampleAppView;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.mvc.INotificator;
import org.syravel.commons.gwt.client.mvc.LogNotificator;
import org.syravel.commons.gwt.oauth2.client.gin.Oauth2GinModule;

public class ExampleGinModule extends AbstractGinModule {

	@Override
	protected void configure() {
		install(new AppGinModule());
		install(new Oauth2GinModule());
		// Being eager, the log notifier is created as soon as the injector is built, not on first
		// use.
		bind(INotificator.class).to(LogNotificator.class).asEagerSingleton();
		// no modules of its own: an empty Set<IAppModule>
		GinMultibinder.newSetBinder(binder(), IAppModule.class);
		// the login dialog asks for the user application's controller
		bind(AbstractUserAppController.class).to(ExampleAppController.class);
		// The controller and the view are created when the injector is built, before any code asks
		// for them.
		bind(ExampleAppController.class).asEagerSingleton();
		bind(ExampleAppView.class).asEagerSingleton();
	}
}
