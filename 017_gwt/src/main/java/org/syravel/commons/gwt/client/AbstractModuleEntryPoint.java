package org.syravel.commons.gwt.client;

import com.google.gwt.core.client.EntryPoint;

public abstract class AbstractModuleEntryPoint implements EntryPoint {

	@Override
	public void onModuleLoad() {
		// GWT calls this once on load; the subclass decides which module starts.
		getModule().start();
	}

	protected abstract AbstractModule getModule();

}
