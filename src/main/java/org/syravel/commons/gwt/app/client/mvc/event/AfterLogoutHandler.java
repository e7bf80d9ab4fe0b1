/*
 * Callback that AfterLogoutEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface AfterLogoutHandler extends EventHandler {
	void onAfterLogout(AfterLogoutEvent event);
}
