/*
 * A single-method listener that receives dynamic list update events under GWT's event handler
 * contract.
 */
package org.syravel.commons.gwt.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler of {@link DynamicListUpdateEvent}.
 */
public interface DynamicListUpdateHandler extends EventHandler {

	void onDynamicListUpdate(DynamicListUpdateEvent event);

}
