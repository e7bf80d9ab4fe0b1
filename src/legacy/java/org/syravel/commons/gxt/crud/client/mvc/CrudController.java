/*
 * Concrete CRUD controller that registers itself on the bus for the configuration's CRUD event
 * type and passes each event on to its view through executeCommand. Create opens the view's add
 * dialog, read shows the view and selects an item, and update opens the editor. Delete hands the
 * view a fresh DeleteCommand, and update-complete lets the view collapse its docked editor.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.editor.client.SimpleBeanEditorDriver;
import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.user.client.Command;
import com.sencha.gxt.widget.core.client.selection.StoreSelectionModel;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.crud.client.mvc.event.CrudHandler;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.widget.CrudEditPanel;

public abstract class CrudController<M extends IDomainNewModel<?>, V extends CrudView<M, D>, D extends SimpleBeanEditorDriver<M, ? extends CrudEditPanel<?, M, D>>> extends AbstractCrudCustomController<M, V> implements CrudHandler<M> {

	public CrudController(@Nonnull final String id, @Nonnull final ICrudConfig<M> config, @Nonnull final AsyncProvider<V> view, @Nonnull final Bus bus) {
		super(id, config, view, bus);
		// Registration happens in the constructor, so each instance receives CRUD events from the
		// moment it is built.
		bus.addHandler(config.getCrudEventType(), this);
	}

	public void onCreate() {
		executeCommand(new ViewCommand<V>() {

			@SuppressWarnings("synthetic-access")
			@Override
			public void execute(final V view) {
				view.addItem();
			}
		});
	}

	@Override
	public void onCreateComplete(final M data) {
		// Does nothing
	}
	
	@Override
	public void onRead(final M data) {
		// The selection is deferred so it runs after the current event handling has finished. A
		// given item is selected directly. With null, row 0 is selected only when nothing is
		// selected yet, so an existing selection is kept.
		showView();
		Scheduler.get().scheduleDeferred(new Command() {

			@Override
			public void execute() {
				executeCommand(new ViewCommand<V>() {
					@Override
					public void execute(final V view) {
						final StoreSelectionModel<M> selectionModel = view.getListPanel().getListComponent().getSelectionModel();
						if (data != null) {
							selectionModel.select(data, false);
						} else if (selectionModel.getSelectedItem() == null) {
							selectionModel.select(0, false);
						}
					}
				});
			}
		});
	}

	@Override
	public void onUpdate(final M item) {
		executeCommand(new ViewCommand<V>() {
			@Override
			public void execute(final V view) {
				view.editItem(item);
			}
		});
	}

	public void onDelete() {
		executeCommand(new ViewCommand<V>() {
			@Override
			public void execute(final V view) {
				// A new command for each request stops items from an earlier deletion from
				// carrying over into this one.
				view.getItemsToDelete(new DeleteCommand());
			}
		});
	}

	@Override
	public void onUpdateComplete(final M data) {
		executeCommand(new ViewCommand<V>() {

			@SuppressWarnings("synthetic-access")
			@Override
			public void execute(final V view) {
				view.onUpdateComplete(data);
			}
		});
	}

}
