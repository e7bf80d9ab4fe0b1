/*
 * Callback that RemoveUserEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface RemoveUserHandler extends EventHandler {
	void onRemoveUser(RemoveUserEvent event);
}
