package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler of locale changing.
 * 
 */
public interface SetLanguageHandler extends EventHandler {

	/**
	 * @param event locale changed event
	 */
	void onSetLanguage(SetLanguageEvent event);

}
