/*
 * Holds one business type's definition: code, mandatory and user-attribute flags, optional numeric
 * bounds, a regular expression, an external reference, a parameter type and the list of valid
 * values, all read through IBusinessType. Descriptions are kept in a LocalizedTexts, so
 * getDescription falls back to the JVM default locale's language when the asked language has none,
 * and gives null when neither exists. The setters store what they get, except the two flag
 * setters, which turn null into false.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;

/**
 * Business type; descriptions are keyed by language like the names.
 */
public class BusinessTypeDto extends BaseReferenceDto implements IBusinessType {

	private static final long serialVersionUID = 3413590938563307791L;

	private String code;
	private boolean mandatory;
	private boolean userAttribute;
	/**
	 * Both bounds are boxed so that null can stand for an absent bound; they are stored as given.
	 */
	private Long minValue;
	private Long maxValue;
	private String regularExpression;
	private String externalRef;
	private IParamType parameterType;
	/**
	 * Starts empty, so getValidValues gives a list rather than null until setValidValues stores
	 * null; the getter returns this very list, so changes a caller makes to it show here.
	 */
	private List<IRefAttributeValue> validValues = new ArrayList<>();

	/**
	 * Final: setDescriptions refills this one holder instead of replacing it.
	 */
	private final LocalizedTexts descriptions = new LocalizedTexts();

	@Override
	public String getCode() {
		return this.code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	@Override
	public boolean isMandatory() {
		return this.mandatory;
	}

	/**
	 * A null flag counts as false.
	 */
	public void setMandatory(final Boolean mandatory) {
		// Boolean.TRUE.equals also avoids unboxing a null, which would throw a
		// NullPointerException.
		this.mandatory = Boolean.TRUE.equals(mandatory);
	}

	@Override
	public boolean isUserAttribute() {
		return this.userAttribute;
	}

	/**
	 * A null flag counts as false.
	 */
	public void setUserAttribute(final Boolean userAttribute) {
		this.userAttribute = Boolean.TRUE.equals(userAttribute);
	}

	@Override
	public Long getMinValue() {
		return this.minValue;
	}

	public void setMinValue(final Long minValue) {
		this.minValue = minValue;
	}

	@Override
	public Long getMaxValue() {
		return this.maxValue;
	}

	public void setMaxValue(final Long maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public String getRegularExpression() {
		return this.regularExpression;
	}

	public void setRegularExpression(final String regularExpression) {
		this.regularExpression = regularExpression;
	}

	@Override
	public String getExternalRef() {
		return this.externalRef;
	}

	public void setExternalRef(final String externalRef) {
		this.externalRef = externalRef;
	}

	@Override
	public IParamType getParameterType() {
		return this.parameterType;
	}

	public void setParameterType(final IParamType parameterType) {
		this.parameterType = parameterType;
	}

	@Override
	public List<IRefAttributeValue> getValidValues() {
		return this.validValues;
	}

	public void setValidValues(final List<IRefAttributeValue> validValues) {
		this.validValues = validValues;
	}

	@Override
	public String getDescription(final Locale locale) {
		// Example: with entries for "de" and for the default language "en", a French locale gets
		// the English text. The locale must not be null, because its language is read.
		return this.descriptions.get(locale);
	}

	@Override
	public Collection<ILocalizedText> getDescriptions() {
		// The holder's live map view, with one text per language; it is not a copy.
		return this.descriptions.values();
	}

	public void setDescriptions(final Collection<ILocalizedText> descriptions) {
		// Clears every description first, then adds each one. A later entry with the same language
		// replaces an earlier one. A null collection, element or locale fails.
		this.descriptions.setAll(descriptions);
	}

	public void putDescription(final ILocalizedText localization) {
		// Adds the description for the text's language, or replaces the one already there, and
		// keeps the others.
		this.descriptions.put(localization);
	}

}
