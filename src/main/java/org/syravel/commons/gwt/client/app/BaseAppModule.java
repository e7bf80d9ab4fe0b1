package org.syravel.commons.gwt.client.app;

import com.google.inject.Inject;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.AbstractModule;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.mvc.event.InitEvent;

/**
 * Application module: its start fires {@link InitEvent}, on which the application controller
 * builds and shows the UI.
 */
public class BaseAppModule extends AbstractModule {

	@Inject
	public BaseAppModule(@Nonnull final Bus bus) {
		super(bus);
	}

	/**
	 * super.startUp() runs before InitEvent is fired, so the controller builds the UI after the
	 * base startup.
	 */
	@Override
	protected void startUp() {
		super.startUp();
		bus.fire(new InitEvent());
	}

}
