/*
 * Handler interface with a single callback that receives a SignUpEvent.
 */
package org.syravel.commons.gwt.app.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface SignUpHandler extends EventHandler {
	void onSignUp(SignUpEvent event);
}
