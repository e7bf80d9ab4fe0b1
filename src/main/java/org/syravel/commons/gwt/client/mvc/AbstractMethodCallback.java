package org.syravel.commons.gwt.client.mvc;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.MethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;

/**
 * RestyGWT callback whose failure goes to the bus as an {@link ErrorEvent}.
 *
 * @param <T> response type
 */
public abstract class AbstractMethodCallback<T> implements MethodCallback<T> {

	@Nonnull
	protected final Bus bus;

	public AbstractMethodCallback(@Nonnull final Bus bus) {
		this.bus = bus;
	}

	@Override
	public void onFailure(final Method method, final Throwable exception) {
		// Only failures are handled here. Subclasses supply onSuccess and keep this method to
		// report errors.
		bus.fire(new ErrorEvent(exception));
	}

}
