/*
 * CRUD view that adds an optional edit dialog and updates its list after completed operations.
 * After an update the list is refreshed, after a create it reloads with the new item as target,
 * and after a delete it reloads around the remaining selection. Editing and adding both go through
 * editItem, which opens the dialog only when one exists and the config enables editing. Adding
 * needs a subclass to supply a prototype item.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudListPanel;
import org.syravel.commons.gxt.crud.client.widget.GwtEditDialog;

public abstract class GwtCrudView<M extends IDomainNewModel<?>, D extends SimpleBeanEditorDriver<M, ? extends GwtCrudEditPanel<?, M, D>>> extends GwtAbstractCrudCustomView<M> {

	@Nonnull
	protected final Bus					bus;

	@Nullable
	private final GwtEditDialog<M>		editDialog;

	public GwtCrudView(@Nonnull final GwtCrudController<M, ?, D> controller, @Nonnull final GwtCrudConfig<M> config, @Nonnull final GwtCrudListPanel<M> listPanel, @Nullable final GwtCrudEditPanel<?, M, D> editPanel, @Nonnull final Bus bus) {
		super(controller, config, listPanel);
		this.bus = bus;
		// Add edit dialog
		this.editDialog = editPanel == null ? null : new GwtEditDialog<>(editPanel);
	}

	public void onUpdateComplete(final M data) {
		refreshItemList();
	}

	public void onCreateComplete(final M data) {
		updateItemList(data);
	}

	public void onDeleteComplete() {
		updateItemList();
	}

	@Override
	public void editItem(final M item) {
		final GwtEditDialog<M> ed = this.editDialog;
		if ((ed != null) && getConfig().isEditEnable()) {
			ed.editItem(item);
			ed.center();
			// The subclass hook runs after the dialog is loaded and centered, so it can adjust
			// fields already bound to the item.
			setupEditDialog(ed, item);
		}
	}

	protected void setupEditDialog(final GwtEditDialog<M> dialog, final M item) {
		// do nothing
	}

	@Override
	public void addItem() {
		final Optional<M> newItem = creteAddDialogPrototype();
		if (newItem.isPresent()) {
			editItem(newItem.get());
		}
	}

	@Nonnull
	protected Optional<M> creteAddDialogPrototype() {
		// The empty default means addItem does nothing until a subclass overrides this.
		return Optional.empty();
	}

}
