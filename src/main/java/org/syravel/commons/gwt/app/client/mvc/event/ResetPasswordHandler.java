/*
 * Callback that ResetPasswordEvent.dispatch invokes with the event itself.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface ResetPasswordHandler extends EventHandler {
	void onReset(ResetPasswordEvent event);
}
