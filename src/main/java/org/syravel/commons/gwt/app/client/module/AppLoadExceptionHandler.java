/*
 * Turns a GXT loader's load failure into an ErrorEvent on the application bus, carrying both the
 * exception and a command that reruns the failed load.
 */
package org.syravel.commons.gwt.app.client.module;

import com.google.gwt.user.client.Command;
import com.sencha.gxt.data.shared.loader.LoadExceptionEvent;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.ErrorEvent;

public class AppLoadExceptionHandler<C> implements LoadExceptionEvent.LoadExceptionHandler<C> {

	private Bus bus;

	public AppLoadExceptionHandler(final Bus bus) {
		this.bus = bus;
	}

	@Override
	public void onLoadException(final LoadExceptionEvent<C> le) {
		// The command lets the error handler retry the failed load
		bus.fire(new ErrorEvent(le.getException(), new Command() {
			@Override
			public void execute() {
				// Reloads the same loader that raised the exception, reached through the captured
				// final event parameter.
				le.getSource().load();
			}
		}));
	}

}
