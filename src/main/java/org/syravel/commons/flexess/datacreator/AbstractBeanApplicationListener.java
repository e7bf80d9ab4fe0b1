/*
 * Base Spring listener that holds events arriving before init() in a list and replays them once
 * init() has run. After that, incoming events go straight to processEvent. Subclasses put their
 * setup in listenerBeanInit, which runs before the flag is set.
 */
package org.syravel.commons.flexess.datacreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public abstract class AbstractBeanApplicationListener<E extends ApplicationEvent> implements ApplicationListener<E> {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	private final AtomicBoolean inited = new AtomicBoolean(false);
	private final List<E> deferedEvents = new ArrayList<>();

	public void init() {
		logger.debug("Initializing application listener bean");
		listenerBeanInit();
		// Set only after listenerBeanInit returns, so events that arrive during setup are queued
		// rather than processed early.
		inited.set(true);
		// process defered events
		for (E event : deferedEvents) {
			processEvent(event);
		}
	}

	protected void listenerBeanInit() {

	}

	@Override
	public void onApplicationEvent(E event) {
		if (inited.get()) {
			processEvent(event);
		} else {
			logger.debug("Server data creator bean isn't initialized yet. Add event to defered queue");
			deferedEvents.add(event);
		}
	}

	protected abstract void processEvent(E event);

}
