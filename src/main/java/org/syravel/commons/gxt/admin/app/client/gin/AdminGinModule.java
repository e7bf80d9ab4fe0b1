/*
 * Configures the admin injector with the shared app bindings, a logging notificator, and the base,
 * home, user and mail feature modules.
 */
package org.syravel.commons.gxt.admin.app.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;

import org.syravel.commons.gwt.app.client.gin.AppGinModule;
import org.syravel.commons.gwt.client.mvc.INotificator;
import org.syravel.commons.gwt.client.mvc.LogNotificator;
import org.syravel.commons.gxt.admin.base.client.gin.AdminBaseGinModule;
import org.syravel.commons.gxt.admin.base.client.module.home.gin.HomeGinModule;
import org.syravel.commons.gxt.admin.module.client.module.mail.gin.MailGinModule;
import org.syravel.commons.gxt.admin.module.client.module.user.gin.UserGinModule;

public class AdminGinModule extends AbstractGinModule {

	@Override
	protected void configure() {
		// GIN rejects a type bound in two installed modules, so the feature modules below must not
		// rebind these app bindings.
		install(new AppGinModule());

		// One LogNotificator serves every INotificator request, built when the injector is
		// created.
		bind(INotificator.class).to(LogNotificator.class).asEagerSingleton();

		install(new AdminBaseGinModule());
		install(new HomeGinModule());
		install(new UserGinModule());
		install(new MailGinModule());
	}
}
