/*
 * Wraps an EventBus so events can be fired deferred or immediately, and records history events so
 * browser navigation can replay them. Every fire variant schedules fireImmediately on the GWT
 * scheduler. fireImmediately dispatches the event, and then, for an IHistoryEvent, stores it under
 * its token in the shared map and pushes that token to History without raising a change event. The
 * constructor's History listener looks tokens up in that map and re-fires the stored event with
 * history disabled, so a replay is never recorded again. eventBus must be set, by injection or by
 * the second constructor, before the first dispatch runs.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.common.collect.Maps;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.History;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.Event;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.ga.GaMethods;
import org.syravel.commons.gwt.shared.service.NoUserException;

public class Bus {

	private static Logger logger = Logger.getLogger(Bus.class.getName());

	/**
	 * Keyed by history token; a later event with the same token replaces the earlier one, so only
	 * the latest is replayed.
	 */
	private final Map<String, Event<?>> history = Maps.newHashMap();

	@Inject
	private EventBus eventBus;

	public Bus() {
		/** replay stored events on history navigation */
		History.addValueChangeHandler(new ValueChangeHandler<String>() {
			@Override
			public void onValueChange(final ValueChangeEvent<String> event) {
				final String historyToken = event.getValue();
				// Tokens that no fired history event has stored are ignored.
				if (history.containsKey(historyToken)) {
					/** replay event, do not store history from within */
					fire(history.get(historyToken), true);
				}
			}
		});
	}

	/**
	 * @param eventBus
	 *            event bus to use
	 */
	public Bus(final EventBus eventBus) {
		this();
		this.eventBus = eventBus;
	}

	public void fire(final Event<?> event) {
		fire(event, false);
	}

	public void fire(final Event<?> event, final Object source) {
		fire(event, source, false);
	}

	public void fire(final Event<?> event, final boolean disableHistory) {
		fire(event, null, disableHistory);
	}

	public void fire(final Event<?> event, final Object source, final boolean disableHistory) {
		// The new Throwable attaches the caller's stack trace to the FINER record, since the real
		// dispatch happens later on the scheduler.
		logger.log(Level.FINER, BaseRs.FMT.logFire(event.toDebugString()), new Throwable()); //$NON-NLS-1$
		// Deferred scheduling runs the dispatch after the current browser event loop returns, so
		// handlers never run inside the caller's stack.
		Scheduler.get().scheduleDeferred(new Command() {

			@Override
			public void execute() {
				fireImmediately(event, source, disableHistory);
			}
		});
	}

	public void fireImmediately(final Event<?> event) {
		fireImmediately(event, false);
	}

	public void fireImmediately(final Event<?> event, final Object source) {
		fireImmediately(event, source, false);
	}

	public void fireImmediately(final Event<?> event, final boolean disableHistory) {
		fireImmediately(event, null, disableHistory);
	}

	public void fireImmediately(final Event<?> event, final Object source, final boolean disableHistory) {
		logger.log(Level.FINE, BaseRs.FMT.logFireIm(event.toDebugString()));
		// A null source reaches only handlers registered by type; with a source, handlers added
		// through addHandlerToSource for that source are reached as well.
		if (source == null) {
			eventBus.fireEvent(event);
		} else {
			eventBus.fireEventFromSource(event, source);
		}
		// History is recorded after the handlers have run. For example, a ModuleEvent with id
		// "orders" is tracked as a pageview and stored under "orders", unless disableHistory is
		// true, as it is for a replay.
		if (!disableHistory && (event instanceof IHistoryEvent)) {
			final IHistoryEvent hEvent = (IHistoryEvent) event;
			final String token = hEvent.getToken();
			GaMethods.trackPageview(hEvent.getPageName());
			history.put(token, event);
			History.newItem(token, false);
		}
	}

	public <H> HandlerRegistration addHandler(final Event.Type<H> type, final H handler) {
		return eventBus.addHandler(type, handler);
	}

	public <H> HandlerRegistration addHandlerToSource(final Event.Type<H> type, final Object source, final H handler) {
		return eventBus.addHandlerToSource(type, source, handler);
	}

	/**
	 * Wraps the message in an ErrorEvent through its String constructor and fires it deferred.
	 */
	public void fireError(final String errorMessage) {
		fire(new ErrorEvent(errorMessage));
	}

	public void fireNoUserError() {
		fire(new ErrorEvent(new NoUserException()));
	}
}
