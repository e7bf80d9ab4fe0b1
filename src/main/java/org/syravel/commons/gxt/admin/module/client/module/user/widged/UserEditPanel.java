/*
 * Edit form for a single user, keyed by Long ids. The constructor passes the driver to the base
 * panel and lets the driver bind the four text boxes. It then adds a General tab that holds them.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.gwt.text.client.LongRenderer;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.inject.Inject;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.module.client.resource.AdminModuleRs;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.TabItem;

public class UserEditPanel extends GwtCrudEditPanel<Long, UserModel, UserEditDriver> {

	/**
	 * These fields are package-visible and named after UserModel properties because the generated
	 * driver matches editors by field name. Renaming a field breaks its binding.
	 */
	TextBox email = new TextBox();
	TextBox firstName = new TextBox();
	TextBox lastName = new TextBox();
	TextBox description = new TextBox();

	@Inject
	public UserEditPanel(UserEditDriver driver, UserConfig config, @Nonnull Bus bus) {
		super(driver, config, false, LongRenderer.instance(), bus);

		// This runs after the field initializers have created the text boxes, so the driver finds
		// every editor when it inspects this panel.
		driver.initialize(this);
		
		addTab(createGeneralTab());
	}
	
	@Override
	protected TabItem createGeneralTab() {
		// Starts from the base tab and appends the user fields in display order: first name, last
		// name, email, description.
		TabItem tab = super.createGeneralTab();
		tab.addField(firstName, AdminModuleRs.MSG.firstName());
		tab.addField(lastName, AdminModuleRs.MSG.lastName());
		tab.addField(email, AdminModuleRs.MSG.email());
		tab.addField(description, AdminModuleRs.MSG.description());
		return tab;
	}

	@SuppressWarnings("unused")
	private TabItem createRoleTab() {
		TabItem tab = new TabItem(AdminModuleRs.MSG.userFlexessRoles());
		tab.addField(new Label("TODO"), "TODO"); //$NON-NLS-1$ //$NON-NLS-2$
		return tab;
	}

	@SuppressWarnings("unused")
	private TabItem createOauthTab() {
		TabItem tab = new TabItem(AdminModuleRs.MSG.userOpenIds());
		tab.addField(new Label("TODO"), "TODO"); //$NON-NLS-1$ //$NON-NLS-2$
		return tab;
	}

	@SuppressWarnings("unused")
	private TabItem createProfileTab() {
		TabItem tab = new TabItem(AdminModuleRs.MSG.userProfileEditTab());
		tab.addField(new Label("TODO"), "TODO"); //$NON-NLS-1$ //$NON-NLS-2$
		return tab;
	}

}
