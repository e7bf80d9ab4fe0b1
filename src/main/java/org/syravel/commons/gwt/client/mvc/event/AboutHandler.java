package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * About handler interface
 * 
 */
public interface AboutHandler extends EventHandler {

	/**
	 * @param event about event
	 */
	void onAbout(AboutEvent event);

}
