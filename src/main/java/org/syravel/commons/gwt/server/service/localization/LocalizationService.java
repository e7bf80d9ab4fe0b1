/*
 * Lists every ISO language as a LocaleModel and forwards locale changes to registered listeners.
 * setLocale converts the model to a Locale once, then calls each listener with it.
 */
package org.syravel.commons.gwt.server.service.localization;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.service.localization.ILocalizationService;

public class LocalizationService implements ILocalizationService {

	private final LocalizationAdapter adapter = new LocalizationAdapter();
	private final List<ILocaleChangeListener> listeners = new ArrayList<>();

	@Override
	public List<LocaleModel> getLanguages() {
		final String[] languages = Locale.getISOLanguages();
		// Each code becomes a model named in its own language; distinct drops models that are
		// equal by LocaleModel.equals, in the order of the ISO list.
		return Stream.of(languages).map(l -> adapter.toGwt(new Locale(l))).distinct().collect(Collectors.toList());
	}

	@Override
	public void setLocale(final LocaleModel localeModel) {
		// With no listeners, the conversion is skipped entirely.
		if (!listeners.isEmpty()) {
			final Locale locale = adapter.toDomain(localeModel);
			// Listeners are called in registration order, and a listener added twice is called
			// twice.
			for (final ILocaleChangeListener listener : listeners) {
				listener.setLocale(locale);
			}
		}

	}

	public void addListener(final ILocaleChangeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(final ILocaleChangeListener listener) {
		// ArrayList.remove drops only the first matching registration, so a duplicate stays
		// registered once.
		listeners.remove(listener);
	}

}
