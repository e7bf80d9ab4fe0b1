/*
 * Carries the new offline state to handlers registered under the static TYPE key. The event bus
 * calls dispatch, which hands the event back to each handler.
 */
package org.syravel.commons.gwt.client.event;

import com.google.web.bindery.event.shared.Event;

/**
 * Событие изменения состояния приложения
 *
 */
public class ChangeOfflineModeEvent extends Event<ChangeOfflineModeHandler> {
	/** Тип события */
	public static Type<ChangeOfflineModeHandler> TYPE = new Type<>();

	/**
	 * Set once in the constructor, so every handler of one event reads the same value.
	 */
	private final boolean offlineMode;

	public ChangeOfflineModeEvent(final boolean offlineMode) {
		this.offlineMode = offlineMode;
	}

	/** {@inheritDoc} */
	@Override
	public Type<ChangeOfflineModeHandler> getAssociatedType() {
		return TYPE;
	}

	/** {@inheritDoc} */
	@Override
	protected void dispatch(final ChangeOfflineModeHandler handler) {
		handler.onChangeOfflineMode(this);
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}
}
