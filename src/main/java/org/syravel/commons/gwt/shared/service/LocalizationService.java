package org.syravel.commons.gwt.shared.service;

import java.util.List;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * Languages the server offers, and the switch of the current one.
 */
public interface LocalizationService {

	List<LocaleModel> getLanguages();

	void setLocale(LocaleModel locale);

}
