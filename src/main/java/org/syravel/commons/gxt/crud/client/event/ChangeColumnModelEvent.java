/*
 * Event with no payload that, when dispatched, calls each registered ChangeColumnModelHandler's
 * onChangeColumnModel with the event itself.
 */
package org.syravel.commons.gxt.crud.client.event;

import com.google.web.bindery.event.shared.Event;

public class ChangeColumnModelEvent extends Event<ChangeColumnModelHandler> {

	public static final Type<ChangeColumnModelHandler> TYPE = new Type<>();

	@Override
	public Type<ChangeColumnModelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ChangeColumnModelHandler handler) {
		handler.onChangeColumnModel(this);
	}

}
