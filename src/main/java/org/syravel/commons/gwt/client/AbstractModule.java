/*
 * Base for client modules: it keeps the event bus and, when started, removes the page element with
 * id 'ask' if one exists.
 */
package org.syravel.commons.gwt.client;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;

public abstract class AbstractModule {

	protected final Bus bus;

	public AbstractModule(@Nonnull Bus bus) {
		this.bus = bus;
	}

	public void start() {
		startUp();
	}

	protected void startUp() {
		removeAsk();
	}

	private static native void removeAsk() /*-{
											if ($doc.getElementById('ask'))
											$doc.getElementById('ask').remove();
											}-*/;

}
