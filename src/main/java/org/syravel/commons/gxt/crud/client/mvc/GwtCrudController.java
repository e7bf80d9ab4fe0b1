/*
 * Controller that answers CRUD bus events by forwarding each one to its asynchronously provided
 * GwtCrudView. Every handler wraps its work in executeCommand with a lambda on the view, so
 * requests to create, edit and delete, and their completions, all reach view methods the same way.
 * Delete creates a fresh DeleteCommand from the base controller for the view to fill and run.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.view.client.SelectionModel;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.crud.client.mvc.event.CrudHandler;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;

public abstract class GwtCrudController<M extends IDomainNewModel<?>, V extends GwtCrudView<M, D>, D extends SimpleBeanEditorDriver<M, ? extends GwtCrudEditPanel<?, M, D>>> extends GwtAbstractCrudCustomController<M, V> implements CrudHandler<M> {

	public GwtCrudController(@Nonnull final String id, @Nonnull final GwtCrudConfig<M> config, @Nonnull final AsyncProvider<V> view, @Nonnull final Bus bus) {
		super(id, config, view, bus);
		// Registering in the constructor routes events of the config's CRUD event type to the on*
		// methods from construction on.
		bus.addHandler(config.getCrudEventType(), this);
	}

	public void onCreate() {
		executeCommand(view -> view.addItem());
	}

	@Override
	public void onCreateComplete(final M data) {
		executeCommand(view -> view.onCreateComplete(data));
	}

	@Override
	public void onRead(final M data) {
		// The view is shown first; a non-null item is then selected in the list if the list has a
		// selection model, and a null item only shows the view.
		showView();
		executeCommand(view -> {
			if (data != null) {
				final SelectionModel selectionModel = view.getListPanel().getListComponent().getSelectionModel();
				if (selectionModel != null) {
					selectionModel.setSelected(data, true);
				}
			}
		}, true);
	}

	@Override
	public void onUpdate(final M item) {
		executeCommand(view -> view.editItem(item));
	}

	public void onDelete() {
		// A new command per request keeps each deletion's item list separate.
		executeCommand(view -> view.getItemsToDelete(new DeleteCommand()));
	}

	public void onDeleteComplete() {
		executeCommand(GwtCrudView::onDeleteComplete);
	}

	@Override
	public void onUpdateComplete(final M data) {
		executeCommand(view -> view.onUpdateComplete(data));
	}

}
