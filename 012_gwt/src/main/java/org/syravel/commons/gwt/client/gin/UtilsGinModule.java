package org.syravel.commons.gwt.client.gin;

import com.google.gwt.inject.client.multibindings.GinMultibinder;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;

import javax.inject.Singleton;

import org.syravel.commons.gwt.client.entry.IEntryHandler;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public class UtilsGinModule extends InstallableGinModule {

	private static final String ID = "UtilsGinModule"; //$NON-NLS-1$

	@Override
	protected void configure() {
		// All injection points share one SimpleEventBus.
		bind(EventBus.class).to(SimpleEventBus.class).in(Singleton.class);
		bind(Bus.class).in(Singleton.class);
		// Declares the IEntryHandler set binding, so the set can be injected even when no module
		// contributes a handler. In that case the set is empty.
		GinMultibinder.newSetBinder(binder(), IEntryHandler.class);
	}

	@Override
	protected String getId() {
		return ID;
	}

}
