package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.user.client.rpc.AsyncCallback;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;

/**
 * Asynchronous callback whose failure goes to the bus as an {@link ErrorEvent}.
 *
 * @param <T> result type
 */
public abstract class AbstractCallback<T> implements AsyncCallback<T> {

	@Nonnull
	protected final Bus bus;

	public AbstractCallback(@Nonnull final Bus bus) {
		this.bus = bus;
	}

	@Override
	public void onFailure(final Throwable caught) {
		// Subclasses that override this must call super to keep errors on the bus.
		bus.fire(new ErrorEvent(caught));
	}

}
