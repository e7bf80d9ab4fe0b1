/*
 * Callback that ProfileReloadEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface ProfileReloadHandler extends EventHandler {
	void onProfileReload(ProfileReloadEvent event);
}
