/*
 * Converts business types in both directions between the IBusinessType DTO view and the
 * BusinessType domain entity. makeImpl builds an entity from a DTO through fillBaseImpl, and make
 * builds a BusinessTypeDto through fillBase. Both copy the scalar fields, localized descriptions
 * and names, and hand the parameter type and each valid value to the two injected transformers.
 * Those transformers are set through the setters and must be assigned before either conversion
 * runs. Only the language part of each locale is carried across, so regional variants are lost.
 */
package org.syravel.commons.base.manager.impl.dto.ref.transform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.domain.ref.ParamType;
import org.syravel.commons.base.domain.ref.ValidValue;
import org.syravel.commons.base.localization.domain.Localized;
import org.syravel.commons.base.localization.domain.LocalizedText;
import org.syravel.commons.base.localization.domain.Translation;
import org.syravel.commons.base.localization.manager.impl.dto.LocalizedTextDto;
import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.impl.dto.ref.BusinessTypeDto;
import org.syravel.commons.base.manager.impl.dto.ref.RefAttributeValueDto;
import org.syravel.commons.base.manager.impl.transform.AbstractTransformer;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IValidValue;

/**
 * Преобразователь Типа атрибута
 */
public class BusinessTypeTransformer extends AbstractTransformer<IBusinessType, BusinessType> {

	/**
	 * Converts the nested parameter type; both directions call it without checking whether it has
	 * been set.
	 */
	private ITransformer<IParamType, ParamType> paramTypeTransformer;
	/**
	 * Converts each nested valid value; each result is then linked back to the business type being
	 * built.
	 */
	private ITransformer<IValidValue, ValidValue> validValueTransformer;

	/**
	 * @param paramTypeTransformer
	 *            the paramTypeTransformer to set
	 */
	public void setParamTypeTransformer(final ITransformer<IParamType, ParamType> paramTypeTransformer) {
		this.paramTypeTransformer = paramTypeTransformer;
	}

	/**
	 * @param validValueTransformer
	 *            the validValueTransformer to set
	 */
	public void setValidValueTransformer(final ITransformer<IValidValue, ValidValue> validValueTransformer) {
		this.validValueTransformer = validValueTransformer;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.syravel.commons.base.manager.api.ITransformer#makeImpl
	 */
	@Override
	public BusinessType makeImpl(final IBusinessType p) {
		final BusinessType at = new BusinessType();

		// makeImpl does not check for null, so p must be non-null.
		this.fillBaseImpl(at, p);
		return at;
	}

	private void fillBaseImpl(final BusinessType target, final IBusinessType source) {
		target.setId(source.getId());
		target.setCode(source.getCode());

		target.setMandatory(source.isMandatory());
		target.setUserAttribute(source.isUserAttribute());
		target.setMaxValue(source.getMaxValue());
		target.setMinValue(source.getMinValue());
		target.setRegularExpression(source.getRegularExpression());
		target.setExternalRef(source.getExternalRef());

		// descriptions, keyed by language
		final Map<String, String> descriptions = new HashMap<>();
		// Keyed by language only, so descriptions in en_US and en_GB collapse into one "en" entry,
		// and the later one in iteration order wins.
		for (final ILocalizedText localization : source.getDescriptions()) {
			descriptions.put(localization.getLocale().getLanguage(), localization.getValue());
		}
		final Localized description = new Localized();
		description.setTranslations(descriptions);
		target.setDescription(description);

		// paramType
		target.setParameterType(this.paramTypeTransformer.makeImpl(source.getParameterType()));

		// validValues
		final Set<ValidValue> newValues = new HashSet<>();

		// Each entry's value is converted and back-linked to target before going into a HashSet,
		// so values equal under ValidValue.equals are kept only once.
		final List<IRefAttributeValue> sourceValues = source.getValidValues();
		for (final IRefAttributeValue iValidValue : sourceValues) {
			final ValidValue v = this.validValueTransformer.makeImpl(iValidValue.getValue());
			v.setBusinessType(target);
			newValues.add(v);
		}
		target.setValues(newValues);

		// lt
		final LocalizedText lt = new LocalizedText();
		// Each translation points back to the same LocalizedText through setTextIdentifier before
		// it is added, so both sides of the link are set.
		final Collection<ILocalizedText> localizations = source.getNames();
		for (final ILocalizedText localization : localizations) {
			final Translation translation = new Translation();
			translation.setTextIdentifier(lt);
			translation.setLanguageCode(localization.getLocale().getLanguage());
			translation.setValue(localization.getValue());
			lt.addToTranslations(translation);
		}
		target.setName(lt);

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.syravel.commons.base.manager.api.ITransformer#make
	 */
	@Override
	public IBusinessType make(final BusinessType p) {
		return this.makeSimpleAttributeType(p);
	}

	/**
	 * Создание "простого" атрибута
	 */
	private IBusinessType makeSimpleAttributeType(final BusinessType p) {
		// Always a BusinessTypeDto, which fillBase fills in place.
		final BusinessTypeDto type = new BusinessTypeDto();
		this.fillBase(p, type);
		return type;
	}

	/**
	 * Перенос базовой информации
	 */
	private void fillBase(final BusinessType source, final BusinessTypeDto target) {
		target.setId(source.getId());
		target.setMandatory(source.getMandatory());
		target.setUserAttribute(source.getUserAttribute());
		target.setCode(source.getCode());
		target.setMaxValue(source.getMaxValue());
		target.setMinValue(source.getMinValue());
		target.setRegularExpression(source.getRegularExpression());
		target.setExternalRef(source.getExternalRef());

		// descriptions
		final Localized description = source.getDescription();
		// A missing description or translation map leaves the DTO's descriptions empty. Otherwise
		// each map entry becomes a LocalizedTextDto with a language-only Locale, e.g. "de" becomes
		// new Locale("de").
		if (description != null && description.getTranslations() != null) {
			for (final Map.Entry<String, String> translation : description.getTranslations().entrySet()) {
				final LocalizedTextDto localization = new LocalizedTextDto();
				localization.setValue(translation.getValue());
				localization.setLocale(new Locale(translation.getKey()));
				target.putDescription(localization);
			}
		}

		// paramType
		target.setParameterType(this.paramTypeTransformer.make(source.getParameterType()));

		final List<IRefAttributeValue> newValues = new ArrayList<>();
		// Must be non-null. Each ValidValue is converted, and setValue then reads the converted
		// value's id, so the value transformer must return non-null for these entries.
		final Set<ValidValue> sourceValues = source.getValues();
		for (final ValidValue v : sourceValues) {
			final RefAttributeValueDto dto = new RefAttributeValueDto();
			dto.setBusinessType(target);
			dto.setValue(this.validValueTransformer.make(v));
			newValues.add(dto);
		}

		// Сортировка по ind
		Collections.sort(newValues, new Comparator<IRefAttributeValue>() {
			@Override
			public int compare(final IRefAttributeValue arg0, final IRefAttributeValue arg1) {
				if ((arg0 == null) || (arg1 == null)) {
					return -1;
				} else {
					final IValidValue v1 = arg0.getValue();
					final IValidValue v2 = arg1.getValue();
					if ((v1 == null) || (v2 == null)) {
						return -1;
					} else {
						return v1.getInd().compareTo(v2.getInd());
					}
				}
			}
		});

		target.setValidValues(newValues);

		// Names are optional on the entity; without them the DTO gets no names.
		final LocalizedText lt = source.getName();
		if (lt != null) {
			final Set<Translation> translations = lt.getTranslations();
			for (final Translation translation : translations) {
				final LocalizedTextDto localization = new LocalizedTextDto();
				localization.setValue(translation.getValue());
				localization.setLocale(new Locale(translation.getLanguageCode()));
				target.putName(localization);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.syravel.commons.base.manager.api.ITransformer#getImpl()
	 */
	@Override
	public BusinessType getImpl() {
		// Returns a fresh empty entity on each call, with no fields pre-filled.
		return new BusinessType();
	}

}
