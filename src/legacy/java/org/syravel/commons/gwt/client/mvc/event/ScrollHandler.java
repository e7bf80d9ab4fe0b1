package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Scroll event handler.
 * 
 * @see ScrollEvent
 */
public interface ScrollHandler extends EventHandler {

	/**
	 * Called when an {@link ScrollEvent} is fired.
	 * 
	 * @param event
	 *            The {@link ScrollEvent} that was fired.
	 */
	void onScroll(ScrollEvent event);

}
