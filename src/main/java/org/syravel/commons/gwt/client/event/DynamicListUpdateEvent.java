/*
 * Signals a data change with no payload. Handlers registered under TYPE receive it through
 * dispatch.
 */
package org.syravel.commons.gwt.client.event;

import com.google.web.bindery.event.shared.Event;

/**
 * Событие об изменении данных приложения
 *
 */
public class DynamicListUpdateEvent extends Event<DynamicListUpdateHandler> {

	/** Тип события */
	public static Type<DynamicListUpdateHandler> TYPE = new Type<>();

	/** {@inheritDoc} */
	@Override
	public Type<DynamicListUpdateHandler> getAssociatedType() {
		return TYPE;
	}

	/** {@inheritDoc} */
	@Override
	protected void dispatch(final DynamicListUpdateHandler handler) {
		// Handlers get only the event itself, so they must reload any data they need.
		handler.onDynamicListUpdate(this);
	}
}
