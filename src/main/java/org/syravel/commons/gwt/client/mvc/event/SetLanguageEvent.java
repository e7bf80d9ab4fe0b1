/*
 * Carries the chosen LocaleModel to each SetLanguageHandler; the constructor does not check it for
 * null. Unlike the other events here, it builds on GwtEvent and its GwtEvent.Type key.
 */
package org.syravel.commons.gwt.client.mvc.event;

import com.google.gwt.event.shared.GwtEvent;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * Set new language event.
 * 
 */
public class SetLanguageEvent extends GwtEvent<SetLanguageHandler> {
	private final LocaleModel locale;

	public SetLanguageEvent(LocaleModel locale) {
		this.locale = locale;
	}

	public static final GwtEvent.Type<SetLanguageHandler> TYPE = new GwtEvent.Type<SetLanguageHandler>();

	@Override
	public GwtEvent.Type<SetLanguageHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(SetLanguageHandler handler) {
		handler.onSetLanguage(this);
	}

	public LocaleModel getLocale() {
		return locale;
	}

}
