/*
 * Shared CRUD configuration for the user screen. It holds the "Users" labels, the event type for
 * user changes and a set of boolean flags, and it exposes the REST service through getService.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.service.UserRestService;
import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfigBean;
import org.syravel.commons.gxt.admin.module.client.event.UserCrudEvent;

@Singleton
public class UserConfig extends GwtCrudConfigBean<UserModel> {

	@Nonnull
	private final UserRestService srv;

	@Inject
	public UserConfig(@Nonnull UserRestService srv) {
		// The two labels, UserCrudEvent.TYPE and the four flags take their meaning from the
		// GwtCrudConfigBean constructor's parameter order.
		super("Users", "Users", UserCrudEvent.TYPE, true, false, true, false); //$NON-NLS-1$ //$NON-NLS-2$
		this.srv = srv;
	}

	@Override
	public UserRestService getService() {
		return srv;
	}

}
