/*
 * View for the user CRUD screen. It hands the controller, config, user list panel, edit panel and
 * bus to the generic CRUD view. Its only own behavior is supplying the object that the add dialog
 * starts from.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.mvc;

import com.google.inject.Inject;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.base.client.module.mvc.GwtModuleCrudView;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserConfig;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserEditDriver;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserEditPanel;
import org.syravel.commons.gxt.admin.module.client.module.user.widged.UserListPanel;

public class UserView extends GwtModuleCrudView<UserModel, UserEditDriver> {

	@Inject
	public UserView(@Nonnull UserController controller, @Nonnull UserConfig config, @Nonnull UserListPanel listPanel, @Nonnull UserEditPanel editPanel, @Nonnull Bus bus) {
		super(controller, config, listPanel, editPanel, bus);
	}

	/**
	 * Returns a new, empty UserModel on each call, so each add dialog starts from its own object
	 * rather than from a shared instance.
	 */
	@Override
	protected Optional<UserModel> creteAddDialogPrototype() {
		return Optional.of(new UserModel());
	}

}
