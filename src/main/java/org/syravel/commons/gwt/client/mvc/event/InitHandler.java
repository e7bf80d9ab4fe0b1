/*
 * Callback interface that receives an InitEvent when one is dispatched to it.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.EventHandler;

public interface InitHandler extends EventHandler {

	void onInit(InitEvent event);

}
