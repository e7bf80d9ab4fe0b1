/*
 * Callback contract that ChangeColumnModelEvent dispatch invokes, passing the firing event.
 */
package org.syravel.commons.gxt.crud.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface ChangeColumnModelHandler extends EventHandler {
	void onChangeColumnModel(final ChangeColumnModelEvent event);
}
