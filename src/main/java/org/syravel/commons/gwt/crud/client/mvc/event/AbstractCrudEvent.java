/*
 * Carries one CRUD step, and possibly a model item, over a GWT event bus and routes it to the
 * matching CrudHandler method. A concrete CrudType builds events through its two create hooks, and
 * each event reports that type as its associated type, so the bus delivers it to handlers
 * registered under it. dispatch switches on the stored Operation: create, delete and
 * deleteComplete pass no item, read may pass a null item, and the three remaining steps require
 * one.
 */
package org.syravel.commons.gwt.crud.client.mvc.event;

import com.google.web.bindery.event.shared.Event;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.crud.client.resource.CrudModuleRs;

public abstract class AbstractCrudEvent<M> extends Event<CrudHandler<M>> {

	private static final Logger LOGGER = Logger.getLogger("org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent");

	/**
	 * Each factory method only picks an Operation and forwards to create, with or without the
	 * item; subclasses choose the concrete event class.
	 */
	public static abstract class CrudType<M> extends Type<CrudHandler<M>> implements ICrudEventFactory<M> {

		@Override
		public AbstractCrudEvent<M> createCreateEvent() {
			return create(Operation.create);
		}

		@Override
		public AbstractCrudEvent<M> createReadEvent(final M item) {
			return create(Operation.read, item);
		}

		@Override
		public AbstractCrudEvent<M> createUpdateEvent(final M item) {
			return create(Operation.update, item);
		}

		@Override
		public AbstractCrudEvent<M> createUpdateCompleteEvent(final M item) {
			return create(Operation.updateComplete, item);
		}

		@Override
		public AbstractCrudEvent<M> createCreateCompleteEvent(final M item) {
			return create(Operation.createComplete, item);
		}

		@Override
		public AbstractCrudEvent<M> createDeleteEvent() {
			return create(Operation.delete);
		}

		@Override
		public AbstractCrudEvent<M> createDeleteCompleteEvent() {
			return create(Operation.deleteComplete);
		}

		protected abstract AbstractCrudEvent<M> create(Operation operation);

		protected abstract AbstractCrudEvent<M> create(Operation operation, M item);
	}

	public static enum Operation {
		create,
		createComplete,
		read,
		update,
		updateComplete,
		delete,
		deleteComplete
	}

	private final Operation operation;
	private final M data;

	@Override
	@Nonnull
	public abstract CrudType<M> getAssociatedType();

	/**
	 * data may be null here; dispatch decides per operation whether a null item is accepted.
	 */
	public AbstractCrudEvent(final Operation operation, final M data) {
		this.operation = operation;
		this.data = data;
	}

	public AbstractCrudEvent(final Operation operation) {
		this(operation, null);
	}

	@Override
	protected void dispatch(final CrudHandler<M> handler) {
		switch (operation) {
		case create:
			handler.onCreate();
			break;
		case createComplete:
			// A null item is logged at severe level and the handler is not called, so the event is
			// dropped rather than raising an error.
			if (data != null) {
				handler.onCreateComplete(data);
			} else {
				LOGGER.severe("Data can't be null om CRUD create complete event");
			}
			break;
		case read:
			// No null check here, since onRead takes an item that may be missing.
			handler.onRead(data);
			break;
		case update:
			if (data != null) {
				handler.onUpdate(data);
			} else {
				LOGGER.severe("Data can't be null om CRUD update event");
			}
			break;
		case updateComplete:
			if (data != null) {
				handler.onUpdateComplete(data);
			} else {
				LOGGER.severe("Data can't be null om CRUD update complete event");
			}
			break;
		case delete:
			handler.onDelete();
			break;
		case deleteComplete:
			handler.onDeleteComplete();
			break;
		// Reached only if Operation gains a constant that no case above handles; the error is
		// logged and then thrown out of dispatch.
		default:
			IllegalStateException exception = new IllegalStateException(CrudModuleRs.FMT.error(operation));
			LOGGER.log(Level.SEVERE, "Unsupported CRUD operation", exception);
			throw exception;
		}
	}
}
