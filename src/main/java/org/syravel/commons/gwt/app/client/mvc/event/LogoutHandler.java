/*
 * Handler interface with a single callback that receives a LogoutEvent.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface LogoutHandler extends EventHandler {
	void onLogout(LogoutEvent event);
}
