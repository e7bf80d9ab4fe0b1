package org.syravel.commons.gwt.client.mvc.event;

import com.google.common.collect.Maps;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.History;
import com.google.web.bindery.event.shared.Event;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.ga.GaMethods;
import org.syravel.commons.gwt.shared.service.NoUserException;

@SuppressWarnings("all")
public class Bus {

	private static Logger logger = java.util.logging.Logger.getLogger("org.syravel.commons.gwt.client.mvc.event.Bus"); //$NON-NLS-1$

	/**
	 * Maps each history token to the last event fired with it. A later event with the same token
	 * replaces the earlier one.
	 */
	private final Map<String, Event<?>> history = Maps.newHashMap();

	/**
	 * Set either by field injection after the no-argument constructor runs, or by the one-argument
	 * constructor.
	 */
	@SuppressWarnings("null")
	@Inject
	private EventBus eventBus;

	public Bus(EventBus eventBus) {
		this();
		this.eventBus = eventBus;
	}

	public Bus() {
		// Every Bus instance registers its own History handler. The module binds Bus as a
		// singleton.
		History.addValueChangeHandler(new ValueChangeHandler<String>() {
			public void onValueChange(ValueChangeEvent<String> event) {
				String historyToken = event.getValue();
				// Replay uses disableHistory true, so navigating back neither pushes a new history
				// item nor stores the event again. Replay goes through fire, so it is also
				// deferred.
				if (history.containsKey(historyToken)) {
					// event has been fired so navigating back history
					fire(history.get(historyToken), true);
				}
			}
		});
	}

	public void fire(Event<?> event) {
		fire(event, false);
	}

	public void fire(Event<?> event, Object source) {
		fire(event, source, false);
	}

	public void fire(Event<?> event, boolean disableHistory) {
		fire(event, null, disableHistory);
	}

	public void fire(final Event<?> event, final Object source, final boolean disableHistory) {
		// The Throwable records the caller's stack in the log, because the actual dispatch runs
		// later, detached from this call.
		logger.log(Level.FINER, BaseRs.FMT.logFire(event.toDebugString()), new Throwable());
		// Handlers have not run when fire returns. The event is dispatched after the current
		// browser event completes.
		Scheduler.get().scheduleDeferred(new Command() {

			@Override
			public void execute() {
				fireImmediately(event, source, disableHistory);
			}
		});
	}

	public void fireImmediately(Event<?> event) {
		fireImmediately(event, false);
	}

	public void fireImmediately(Event<?> event, Object source) {
		fireImmediately(event, source, false);
	}

	public void fireImmediately(Event<?> event, boolean disableHistory) {
		fireImmediately(event, null, disableHistory);
	}

	public void fireImmediately(Event<?> event, Object source, boolean disableHistory) {
		logger.log(Level.FINE, BaseRs.FMT.logFireIm(event.toDebugString()));
		if (source == null) {
			eventBus.fireEvent(event);
		} else {
			eventBus.fireEventFromSource(event, source);
		}

		// Only events implementing IHistoryEvent are recorded and tracked. Replays skip this
		// because disableHistory is true.
		if (!disableHistory && event instanceof IHistoryEvent) {
			IHistoryEvent hEvent = (IHistoryEvent) event;
			String token = hEvent.getToken();
			// track page view for google analytics
			GaMethods.trackPageview(hEvent.getPageName());

			// Passing false to newItem does not fire a value change, so the event just dispatched
			// is not replayed immediately.
			history.put(token, event);
			History.newItem(token, false);
		}
	}

	public <H> HandlerRegistration addHandler(Event.Type<H> type, H handler) {
		return eventBus.addHandler(type, handler);
	}

	public <H> HandlerRegistration addHandlerToSource(Event.Type<H> type, Object source, H handler) {
		return eventBus.addHandlerToSource(type, source, handler);
	}

	public void fireError(String errorMessage) {
		fire(new ErrorEvent(errorMessage));
	}

	public void fireNoUserError() {
		fire(new ErrorEvent(new NoUserException()));
	}
}
