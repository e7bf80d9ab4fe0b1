package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler interface for error events
 * 
 * @see ErrorEvent
 */
public interface ErrorHandler extends EventHandler {

	/**
	 * Called when {@link ErrorEvent} is fired.
	 * 
	 * @param event
	 *            the {@link ErrorEvent} that was fired
	 */
	void onError(ErrorEvent event);

}
