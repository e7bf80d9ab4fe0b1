/*
 * Exposes REST endpoints for listing languages and changing the current locale. getLanguages turns
 * each ISO language code into a LocaleModel through the inherited adapter, while setLocale maps a
 * posted LocaleModel back to a Locale and passes it to every injected listener.
 */
package org.syravel.commons.gwt.server.rest.about;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import one.util.streamex.StreamEx;

import org.syravel.commons.gwt.server.rest.AbstractDomainControler;
import org.syravel.commons.gwt.server.service.localization.ILocaleChangeListener;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.service.LocalizationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LocalizationServiceController extends AbstractDomainControler implements LocalizationService {

	/**
	 * Because injection is optional, with no listener beans the empty immutable list stays in
	 * place, so setLocale never sees null here.
	 */
	@Autowired(required = false)
	private List<ILocaleChangeListener> listeners = ImmutableList.of();

	@Override
	@RequestMapping(value = "/l10n/all", method = RequestMethod.GET)
	public List<LocaleModel> getLanguages() {
		// distinct collapses codes the adapter maps to equal models, keeping the first in ISO
		// order.
		return StreamEx.of(Locale.getISOLanguages()) //
				.map(l -> adapter.map(new Locale(l), LocaleModel.class)) //
				.distinct() //
				.toList();
	}

	/**
	 * Passes the new locale to the registered locale change listeners
	 *
	 * @param localeModel
	 */
	@Override
	@RequestMapping(value = "/l10n/set", method = RequestMethod.POST)
	public void setLocale(@RequestBody final LocaleModel localeModel) {
		// A null body or no listeners skips the mapping entirely.
		if ((localeModel != null) && !listeners.isEmpty()) {
			final Locale locale = adapter.map(localeModel, Locale.class);
			listeners.forEach(l -> l.setLocale(locale));
		}
	}

}
