/*
 * List panel for the user screen, combining the language combo box, the user grid and the config.
 * It gives the base panel a new empty HashSet, so that set starts with no entries.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.SimpleL18nComboBox;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudGridPanel;

@Singleton
public class UserListPanel extends GwtCrudGridPanel<UserModel> {

	@Inject
	public UserListPanel(SimpleL18nComboBox l18nComboBox, UserGrid grid, UserConfig config,
			Bus bus) {
		super(l18nComboBox, grid, config, new HashSet<>(), bus);
	}

}
