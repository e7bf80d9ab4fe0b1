/*
 * CRUD view that adds an edit panel and an add dialog to the base list view. The configuration's
 * edit-docked flag chooses the editing mode. When docked, the panel sits in a collapsed south
 * region that editItem expands and onUpdateComplete collapses. Otherwise each edit opens a new
 * EditDialog around the same panel. Subclasses build the add dialog's prototype and may change its
 * form fields.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.user.client.ui.HasValue;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.core.client.util.Margins;
import com.sencha.gxt.widget.core.client.container.BorderLayoutContainer;

import java.util.Map;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.FieldDescriptor;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.DomainNewModel;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.widget.CrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.CrudListPanel;
import org.syravel.commons.gxt.crud.client.widget.EditDialog;
import org.syravel.commons.gxt.crud.client.widget.ListAddDialog;

public abstract class CrudView<M extends IDomainNewModel<?>, D extends SimpleBeanEditorDriver<M, ? extends CrudEditPanel<?, M, D>>> extends AbstractCrudCustomView<M> {

	private final CrudEditPanel<?, M, D> editPanel;
	
	@Nonnull
	protected final Bus bus;

	public CrudView(@Nonnull final CrudController<M, ?, D> controller, final ICrudConfig<M> config, final CrudListPanel<M> listPanel, final CrudEditPanel<?, M, D> editPanel, @Nonnull final Bus bus) {
		super(controller, config, listPanel);
		this.editPanel = editPanel;
		this.bus = bus;
		// The south region is added only when the flag is set at construction time.
		if (getConfig().isEditDocked()) {
			dockEditPanel();
		}
	}

	public void onUpdateComplete(final M data) {
		if (getConfig().isEditDocked()) {
			getContent().collapse(Style.LayoutRegion.SOUTH);
		}
	}

	@Override
	public void editItem(final M item) {
		// The item is loaded into the panel before the dialog opens or the region expands, so
		// either one shows the item's values.
		editPanel.editItem(item);
		if (!getConfig().isEditDocked()) {
			showEditDialog(item);
		} else {
			getContent().expand(Style.LayoutRegion.SOUTH);
		}
	}

	protected void showEditDialog(final M item) {
		EditDialog<M> dialog = new EditDialog<>(editPanel);
		dialog.show();
	}

	@Override
	public void addItem() {
		final ListAddDialog<M> dialog = new ListAddDialog<M>(getConfig(), getListPanel().getListComponent()) {

			@Override
			protected M createPrototype(final Map<String, FieldDescriptor<?, ?>> formFields) {
				final M prototype = creteAddDialogPrototype(formFields);
				final FieldDescriptor<?, ?> field = formFields.get("DomainId.name.name()");
				if (field != null) {
					// we suppose that child model always inherits from DomainNewModel if there is a field
					((DomainNewModel) prototype).setName((String) ((HasValue<?>) field.getField()).getValue());
				}
				return prototype;
			}

			@Override
			protected Map<String, FieldDescriptor<?, ?>> creteFormFields() {
				// Starts from the dialog's default fields and lets creteAddDialogFormFields change
				// them; the default hook returns them unchanged.
				return creteAddDialogFormFields(super.creteFormFields());
			}
		};
		dialog.show();
	}

	protected abstract M creteAddDialogPrototype(Map<String, FieldDescriptor<?, ?>> formFields);

	protected Map<String, FieldDescriptor<?, ?>> creteAddDialogFormFields(final Map<String, FieldDescriptor<?, ?>> originalFields) {
		return originalFields;
	}

	private void dockEditPanel() {
		// South region of size 500 with margins of 8. It starts collapsed, has a split bar, and
		// collapses in mini mode.
		final BorderLayoutContainer.BorderLayoutData southData = new BorderLayoutContainer.BorderLayoutData(500);
		southData.setMargins(new Margins(8));
		southData.setCollapsible(true);
		southData.setCollapseMini(true);
		southData.setSplit(true);
		southData.setCollapsed(true);
		getContent().setSouthWidget(editPanel, southData);
	}

}
