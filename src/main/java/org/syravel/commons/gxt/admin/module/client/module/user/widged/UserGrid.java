/*
 * Grid of users, one instance per injector, built from the user column model and the config; its
 * behavior lives in GwtCrudGrid.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudGrid;

@Singleton
public class UserGrid extends GwtCrudGrid<UserModel> {

	@Inject
	public UserGrid(@Nonnull UserColumnModel cm, @Nonnull UserConfig config, @Nonnull Bus bus) {
		super(cm, config, bus);
	}

}
