/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.event;

/**
 * All authorization models are deployed.
 */
public class ModelsLoadedEvent extends ModelEvent {

	private static final long serialVersionUID = 1L;

	public ModelsLoadedEvent(Object source) {
		super(source);
	}
}
