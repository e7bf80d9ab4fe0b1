/*
 * Adds a profile-change hook to the CRUD view, called by ModuleCrudController through a view
 * command whenever the signed-in profile changes.
 */
package org.syravel.commons.gxt.admin.base.client.module.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.sencha.gxt.core.client.Style;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.mvc.CrudView;
import org.syravel.commons.gxt.crud.client.widget.CrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.CrudListPanel;

public abstract class ModuleCrudView<M extends IDomainNewModel<?>, D extends SimpleBeanEditorDriver<M, ? extends CrudEditPanel<?, M, D>>> extends CrudView<M, D> {

	public ModuleCrudView(@Nonnull ModuleCrudController<M, ?, D> controller, ICrudConfig<M> config, CrudListPanel<M> listPanel, CrudEditPanel<?, M, D> editPanel, @Nonnull Bus bus) {
		super(controller, config, listPanel, editPanel, bus);
	}

	public void onProfileUpdate(UserProfileModel profile) {
		// Reloads the list so its rows are fetched again after the change; the profile argument
		// itself is not read here.
		getListPanel().getListComponent().reload(null);
		// Only a docked editor is collapsed in the south region, hiding a record left open under
		// the previous profile.
		if (getConfig().isEditDocked()) {
			getContent().collapse(Style.LayoutRegion.SOUTH);
		}
	}

}
