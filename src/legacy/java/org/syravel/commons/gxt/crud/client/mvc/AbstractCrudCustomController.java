/*
 * Base controller for CRUD screens: it holds the CRUD configuration, whose service performs
 * removals, and defines the command that deletes a list of items. The view fills this command
 * through setItems and then runs it. When the remove succeeds, the controller tells its view to
 * reload the item list.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.user.client.Command;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.AbstractCallback;
import org.syravel.commons.gwt.client.mvc.AbstractController;
import org.syravel.commons.gwt.client.mvc.ViewCommand;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public abstract class AbstractCrudCustomController<M extends IDomainNewModel<?>, V extends AbstractCrudCustomView<M>> extends AbstractController<V> {

	private final ICrudConfig<M> config;

	public AbstractCrudCustomController(@Nonnull final String id, @Nonnull final ICrudConfig<M> config, @Nonnull final AsyncProvider<V> view, @Nonnull final Bus bus) {
		super(id, bus, view);
		this.config = config;
	}

	public ICrudConfig<M> getConfig() {
		return config;
	}

	/**
	 * Inner class, so it can reach the enclosing controller's configuration, bus and
	 * executeCommand. A null or empty item list makes execute do nothing, and no service call is
	 * made.
	 */
	class DeleteCommand implements Command {
		private List<M> items;

		public Command setItems(final List<M> items) {
			this.items = items;
			return this;
		}

		@Override
		public void execute() {
			if (items != null && !items.isEmpty()) {
				getConfig().getService().remove(items, new AbstractCallback<Void>(bus) {

					@Override
					public void onSuccess(final Void result) {
						executeCommand(new ViewCommand<V>() {

							@Override
							public void execute(final V view) {
								view.updateItemList();
							}
						});
					}
				});
			}
		}

	}
}
