/*
 * Callback that ProfileShowEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface ProfileShowHandler extends EventHandler {
	void onProfileShow(ProfileShowEvent event);
}
