/*
 * Column model for the user grid, created once per injector and injected into UserGrid. It keeps
 * the inherited column setup unchanged.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.crud.client.widget.GwtColumnModelImpl;

@Singleton
public class UserColumnModel extends GwtColumnModelImpl<UserModel> {

	@Inject
	public UserColumnModel(@Nonnull Bus bus) {
		super(bus);
	}

	@Override
	protected void configureColumns() {
		super.configureColumns();
		// Add custom columns here
	}

}
