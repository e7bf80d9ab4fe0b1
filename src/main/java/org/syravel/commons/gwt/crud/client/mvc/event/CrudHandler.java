package org.syravel.commons.gwt.crud.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

import javax.annotation.Nonnull;

/**
 * The GWT event handler interface for {@link AbstractCrudEvent}.
 *
 * <p>
 * Classes implementing this interface can be registered with the event bus.
 * </p>
 *
 * @param <M>
 *            the model data type.
 */
public interface CrudHandler<M> extends EventHandler {

	/**
	 * Read the {@link M} data.
	 *
	 * @param item
	 *            the {@link M} data
	 */
	void onRead(M item);

	/**
	 * Update the {@link M} data.
	 *
	 * @param item
	 *            the {@link M} data
	 */
	void onUpdate(@Nonnull M item);

	/**
	 * User press complete update button.
	 *
	 * @param item
	 *            the {@link M} data
	 */
	void onUpdateComplete(@Nonnull M item);

	/**
	 * User press create button.
	 */
	void onCreate();

	/**
	 * User press complete create button.
	 *
	 * @param item
	 *            the {@link M} data
	 */
	void onCreateComplete(@Nonnull M item);

	/**
	 * User press delete button.
	 */
	void onDelete();

	/**
	 * User complete the delete action.
	 */
	void onDeleteComplete();

}
