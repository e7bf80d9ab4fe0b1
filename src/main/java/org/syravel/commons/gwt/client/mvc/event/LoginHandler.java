/*
 * Callback that LoginEvent.dispatch invokes with the fired login event.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface LoginHandler extends EventHandler {

	void onLogin(LoginEvent event);

}
