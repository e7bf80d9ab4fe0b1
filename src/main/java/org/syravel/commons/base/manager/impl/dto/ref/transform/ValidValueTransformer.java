/*
 * Converts valid values in both directions between the IValidValue DTO view and the ValidValue
 * entity, copying the id, the ind and the localized names. makeImpl builds Translations tied to a
 * new LocalizedText, and make rebuilds a ValidValueDto whose names use language-only locales.
 * BusinessTypeTransformer calls both for each value and sorts the DTOs by the ind copied here.
 * Null input returns null.
 */
package org.syravel.commons.base.manager.impl.dto.ref.transform;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import org.syravel.commons.base.domain.ref.ValidValue;
import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.impl.dto.ref.ValidValueDto;
import org.syravel.commons.base.manager.impl.transform.AbstractTransformer;
import org.syravel.commons.base.ref.manager.api.obj.IValidValue;

/**
 * Преобразователь допустимого значения
 */
public class ValidValueTransformer extends AbstractTransformer<IValidValue, ValidValue> {

	@Override
	public ValidValue makeImpl(final IValidValue p) {
		if (p == null) {
			return null;
		}
		final ValidValue validValue = new ValidValue();
		// The id carries over, and RefAttributeValueDto.setValue later turns it into the string
		// value, which stays null while the id is unset.
		validValue.setId(p.getId());
		validValue.setInd(p.getInd());
		// Created even when there are no names, so the entity's name is never null after this
		// method.
		final LocalizedText lt = new LocalizedText();
		final Collection<ILocalizedText> localizations = p.getNames();
		for (final ILocalizedText localization : localizations) {
			final Translation translation = new Translation();
			translation.setTextIdentifier(lt);
			translation.setLanguageCode(localization.getLocale().getLanguage());
			translation.setValue(localization.getValue());
			lt.addToTranslations(translation);
		}
		validValue.setInd(p.getInd());
		validValue.setName(lt);
		return validValue;
	}

	@Override
	public IValidValue make(final ValidValue p) {
		if (p == null) {
			return null;
		}
		final ValidValueDto validValue = new ValidValueDto();
		validValue.setId(p.getId());
		validValue.setInd(p.getInd());
		// Missing names leave the DTO's names empty.
		final LocalizedText lt = p.getName();
		if (lt != null) {
			final Set<Translation> translations = lt.getTranslations();
			for (final Translation translation : translations) {
				final LocalizedTextDto localization = new LocalizedTextDto();
				localization.setValue(translation.getValue());
				localization.setLocale(new Locale(translation.getLanguageCode()));
				validValue.putName(localization);
			}
		}
		return validValue;
	}

	@Override
	public ValidValue getImpl() {
		// Fresh empty entity on each call.
		return new ValidValue();
	}

}
