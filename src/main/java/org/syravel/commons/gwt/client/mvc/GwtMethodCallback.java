package org.syravel.commons.gwt.client.mvc;

import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.FailedStatusCodeException;
import org.fusesource.restygwt.client.Method;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.shared.service.GwtException;

/**
 * RestyGWT callback built from two functions.
 * <p>
 * A failure the server answered (an HTTP status other than 0) reaches the failure function as a
 * {@link GwtException} whose cause is the RestyGWT exception; a request that got no answer
 * reaches it as it came. When the failure function returns false the failure goes to the bus as
 * an error event.
 *
 * @param <T> response type
 */
public class GwtMethodCallback<T> extends AbstractMethodCallback<T> {

	@Nonnull
	private final Consumer<T> onSuccess;

	@Nonnull
	private final Predicate<Throwable> onFailure;

	/**
	 * @param bus bus for unhandled failures
	 * @param onSuccess gets the response
	 * @param onFailure gets the failure, returns true when it handled it
	 */
	public GwtMethodCallback(@Nonnull final Bus bus, @Nonnull final Consumer<T> onSuccess, @Nonnull final Predicate<Throwable> onFailure) {
		super(bus);
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	public void onSuccess(final Method method, final T response) {
		onSuccess.accept(response);
	}

	@Override
	public void onFailure(final Method method, final Throwable exception) {
		// Converted before the handler runs, so the handler and the bus get the same object.
		final Throwable failure = toGwtException(exception);
		// Only failures the handler declines, by returning false, reach the base class.
		if (!onFailure.test(failure)) {
			super.onFailure(method, failure);
		}
	}

	/**
	 * Status 0 means the browser got no answer at all (server down or unreachable).
	 */
	@Nonnull
	static Throwable toGwtException(@Nonnull final Throwable exception) {
		// A 404 or 500 is wrapped; status 0, and any exception that is not a status failure, pass
		// through unchanged.
		if (exception instanceof FailedStatusCodeException && ((FailedStatusCodeException) exception).getStatusCode() != 0) {
			// Keeps RestyGWT's message, with the original exception as cause.
			return new GwtException(exception.getMessage(), exception);
		}
		return exception;
	}

}
