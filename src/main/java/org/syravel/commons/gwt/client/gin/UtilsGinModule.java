/*
 * Gin module that binds the event bus types as application-wide singletons and declares the
 * entry-handler set, with a fixed id returned by getId.
 */
package org.syravel.commons.gwt.client.gin;

import com.google.gwt.inject.client.multibindings.GinMultibinder;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;

import org.syravel.commons.gwt.client.entry.IEntryHandler;
import org.syravel.commons.gwt.client.mvc.event.Bus;

public class UtilsGinModule extends InstallableGinModule {

  private final String ID = "UtilsGinModule"; //$NON-NLS-1$

  @Override
  protected void configure() {
    bind(EventBus.class).to(SimpleEventBus.class).in(Singleton.class);
    bind(Bus.class).in(Singleton.class);

    // Declaring the set binder without adding members lets a Set of IEntryHandler be injected even
    // when no module contributes one.
    GinMultibinder.newSetBinder(binder(), IEntryHandler.class);
  }

  @Override
  protected String getId() {
    return ID;
  }
}
