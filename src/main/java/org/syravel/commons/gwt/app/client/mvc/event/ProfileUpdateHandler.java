/*
 * Callback that ProfileUpdateEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface ProfileUpdateHandler extends EventHandler {
	void onProfileUpdate(ProfileUpdateEvent event);
}
