/*
 * Application module entry for the user screen, identified by UserController.ID and added to the
 * IAppModule set by UserGinModule.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.mvc;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.syravel.commons.gwt.client.app.GeneralModule;

@Singleton
public class UserModule extends GeneralModule {

	private static final long serialVersionUID = -1854389134724608555L;

	@Inject
	public UserModule() {
		super(UserController.ID);
	}

}
