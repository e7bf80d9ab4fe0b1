/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.event;

import org.springframework.context.ApplicationEvent;

/**
 * Something happened to the authorization models.
 */
public abstract class ModelEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;

	protected ModelEvent(Object source) {
		super(source);
	}
}
