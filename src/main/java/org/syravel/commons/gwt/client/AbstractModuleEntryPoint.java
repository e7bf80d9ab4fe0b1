/*
 * On module load, routes RestyGWT calls through a shared dispatcher that adds the application UUID
 * header and resolves service paths against the host page base URL, then starts the subclass's
 * module.
 */
package org.syravel.commons.gwt.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;

import org.fusesource.restygwt.client.Defaults;
import org.fusesource.restygwt.client.dispatcher.DefaultFilterawareDispatcher;

public abstract class AbstractModuleEntryPoint implements EntryPoint {

	@Override
	public void onModuleLoad() {
		final DefaultFilterawareDispatcher dispatcher = DefaultFilterawareDispatcher.singleton();
		dispatcher.addFilter(new ApplicationUuidHeaderDispatcherFilter());
		Defaults.setDispatcher(dispatcher);
		// The services' paths start with /rest, the server's mapping below the host page's base.
		Defaults.setServiceRoot(GWT.getHostPageBaseURL());
		// Started last so that any request the module sends already uses the configured dispatcher
		// and service root.
		getModule().start();
	}

	protected abstract AbstractModule getModule();

}
