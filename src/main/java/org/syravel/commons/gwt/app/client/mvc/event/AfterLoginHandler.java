/*
 * Callback that AfterLoginEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface AfterLoginHandler extends EventHandler {
	void onAfterLogin(AfterLoginEvent event);
}
