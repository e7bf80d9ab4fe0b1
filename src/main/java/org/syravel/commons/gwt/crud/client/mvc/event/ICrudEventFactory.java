/*
 * Builds one event per CRUD step; the create-complete, read, update and update-complete variants
 * take the item handed on to handlers, the others carry none.
 */
package org.syravel.commons.gwt.crud.client.mvc.event;

public interface ICrudEventFactory<M> {

	AbstractCrudEvent<M> createCreateEvent();

	AbstractCrudEvent<M> createCreateCompleteEvent(M item);

	AbstractCrudEvent<M> createReadEvent(M item);

	AbstractCrudEvent<M> createUpdateEvent(M item);

	AbstractCrudEvent<M> createUpdateCompleteEvent(M item);

	AbstractCrudEvent<M> createDeleteEvent();

	AbstractCrudEvent<M> createDeleteCompleteEvent();
}
