/*
 * A single-method listener that receives offline-mode change events under GWT's event handler
 * contract.
 */
package org.syravel.commons.gwt.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler of {@link ChangeOfflineModeEvent}.
 */
public interface ChangeOfflineModeHandler extends EventHandler {

	void onChangeOfflineMode(ChangeOfflineModeEvent event);

}
