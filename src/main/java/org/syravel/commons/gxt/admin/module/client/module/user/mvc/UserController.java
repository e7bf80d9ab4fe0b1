/*
 * Controller for the user CRUD screen. Its behavior comes from the generic CRUD controller, typed
 * to the user model, view and editor driver. The view arrives through an AsyncProvider, so it is
 * built only when that provider is asked for it.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.base.client.module.mvc.GwtModuleCrudController;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserConfig;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserEditDriver;

public class UserController extends GwtModuleCrudController<UserModel, UserView, UserEditDriver> {

	/**
	 * Module identifier; UserModule passes this same value to its superclass, so changing it
	 * changes both.
	 */
	@Nonnull
	public static final String ID = "Users"; //$NON-NLS-1$

	@Inject
	public UserController(@Nonnull Bus bus, @Nonnull AbstractAdminAppController adminController, @Nonnull AsyncProvider<UserView> view, @Nonnull UserConfig config) {
		super(adminController, ID, config, view, bus);
	}

}
