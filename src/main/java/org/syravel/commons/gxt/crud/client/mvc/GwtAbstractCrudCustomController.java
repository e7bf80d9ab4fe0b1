/*
 * Base controller for CRUD screens that holds the CRUD configuration and carries out deletions
 * over REST. A view loads the selected items into a DeleteCommand, and its execute sends them to
 * the remove call of the configured service. The shared DeleteCallback then fires the config's
 * delete-complete event on the bus so listeners can update.
 */
package org.syravel.commons.gxt.crud.client.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.user.client.Command;

import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.mvc.AbstractController;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

public abstract class GwtAbstractCrudCustomController<M extends IDomainNewModel<?>, V extends GwtAbstractCrudCustomView<M>> extends AbstractController<V> {

	private final GwtCrudConfig<M>						config;

	private final DeleteCallback						callback;

	public GwtAbstractCrudCustomController(@Nonnull final String id, @Nonnull final GwtCrudConfig<M> config, @Nonnull final AsyncProvider<V> view, @Nonnull final Bus bus) {
		super(id, bus, view);
		this.config = config;
		// One callback instance is shared by every DeleteCommand this controller creates.
		this.callback = new DeleteCallback(bus);
	}

	public GwtCrudConfig<M> getConfig() {
		return this.config;
	}

	private final class DeleteCallback extends AbstractMethodCallback<Void> {

		private DeleteCallback(@Nonnull final Bus bus) {
			super(bus);
		}

		@Override
		public void onSuccess(final Method method, final Void response) {
			this.bus.fire(GwtAbstractCrudCustomController.this.config.getCrudEventType().createDeleteCompleteEvent());
		}

	}

	class DeleteCommand implements Command {

		private List<M>	items;

		@Nonnull
		public Command setItems(@Nonnull final List<M> items) {
			this.items = items;
			return this;
		}

		@Override
		public void execute() {
			// Guards against execute running before setItems or with an empty selection, so no
			// REST request goes out with nothing to remove.
			if (this.items == null || this.items.isEmpty()) {
				return;
			}
			// Binding the shared callback means a successful remove fires the delete-complete
			// event.
			final PageCrudDomainRestService<? extends PageCrudRestLoadConfig<M>, M> service = REST.withCallback(GwtAbstractCrudCustomController.this.callback).call(getConfig().getService());
			service.remove(this.items);
		}

	}

}
