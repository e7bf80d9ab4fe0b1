/*
 * Checks attribute values against the rules of their business type and gathers one
 * WrongAttributeValue for each failing attribute. validateAttributes runs each attribute through
 * validateAttribute, which returns null when the value passes. A value is checked first for
 * presence, then against the type's list of valid values if it has one, and otherwise against its
 * parameter-type code: whole-number range, yyyy-MM-dd date, HH:mm time, true/false, decimal, or
 * regular expression. Each failure record carries the holder type id passed in.
 */
package org.syravel.commons.base.manager.impl;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.syravel.commons.base.manager.api.WrongAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.commons.base.ref.manager.api.obj.IRefAttributeValue;

public class AttributeValidator {

	public static Set<WrongAttributeValue> validateAttributes(Long holderTypeId, Collection<IAttributeValue> attributes) {
		// Results go into a HashSet, so input order is not kept, and an empty collection gives an
		// empty set.
		Set<WrongAttributeValue> attrs = new HashSet<>();
		for(IAttributeValue iAttribute: attributes) {
			WrongAttributeValue wrong = validateAttribute(holderTypeId, iAttribute);
			if(wrong != null) {
				attrs.add(wrong);
			}
		}
		return attrs;
	}

	private static WrongAttributeValue validateAttribute(Long holderTypeId, IAttributeValue attribute) {

		final String	BOOLEAN_CODE	= "B";
		final String	STRING_CODE		= "S";
		final String	LONG_CODE		= "L";
		final String	DATE_CODE		= "D";
		final String	TIME_CODE		= "T";
		final String	DECIMAL_CODE	= "F";
		boolean minValueValidation = false;
		boolean maxValueValidation = false;
		boolean wrongRegularException = false;
		boolean valueTypeNotMatched = false;
		IBusinessType type = attribute.getBusinessType();
		String value = attribute.getStringValue();
		// Null or empty values skip every other check and fail only when the type is mandatory.
		if(value == null || value.isEmpty()) {
			if(type.isMandatory()) {
				WrongAttributeValue attr = new WrongAttributeValue(attribute);
				attr.setHolderTypeId(holderTypeId);
				attr.setNullWhenMandatory(true);
				return attr;
			} else {
				return null;
			}
		}

		List<IRefAttributeValue> values = type.getValidValues();
		// A non-empty valid-value list decides alone: a match returns null at once, a miss fails,
		// and the type-code checks below never run.
		if(values.size() > 0) {
			boolean found = false;
			for(IRefAttributeValue iValidValue: values) {
				if(iValidValue.getStringValue() != null && iValidValue.getStringValue().equals(value)) {
					found = true;
					return null;
				}
			}
			if(!found) {
				WrongAttributeValue attr = new WrongAttributeValue(attribute);
				attr.setHolderTypeId(holderTypeId);
				attr.setUnsupportedValidValue(true);
				return attr;
			}
		}

		IParamType paramType = type.getParameterType();
		String code = paramType.getCode();
		// Codes are compared case-sensitively, and a code other than the six known ones marks the
		// value as of the wrong type.
		if(code.equals(LONG_CODE)) {
			try {
				long v = Long.parseLong(value);
				// Bounds are inclusive: with min 1 and max 10, "0" sets the min flag, "10" passes,
				// and "abc" sets only the type flag.
				if(type.getMinValue() != null && v < type.getMinValue()) {
					minValueValidation = true;
				}
				if(type.getMaxValue() != null && v > type.getMaxValue()) {
					maxValueValidation = true;
				}
			} catch(NumberFormatException e) {
				valueTypeNotMatched = true;
			}
		} else if(code.equals(DATE_CODE)) {
			try {
				// Joda throws IllegalArgumentException for text that does not fit the pattern,
				// which is caught as a type mismatch.
				DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
				formatter.parseLocalDate(value);
			} catch(IllegalArgumentException e) {
				valueTypeNotMatched = true;
			}
		} else if(code.equals(TIME_CODE)) {
			try {
				DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
				formatter.parseLocalTime(value);
			} catch(IllegalArgumentException e) {
				valueTypeNotMatched = true;
			}
		} else if(code.equals(BOOLEAN_CODE)) {
			// Accepts only "true" or "false" in any letter case; "1" or "yes" fails.
			if(!value.equalsIgnoreCase(Boolean.TRUE.toString()) && !value.equalsIgnoreCase(Boolean.FALSE.toString())) {
				valueTypeNotMatched = true;
			}
		} else if(code.equals(DECIMAL_CODE)) {
			try {
				Double.parseDouble(value);
			} catch(NumberFormatException e) {
				valueTypeNotMatched = true;
			}
		} else if(code.equals(STRING_CODE)) {
			// String.matches needs the whole value to match; with no regular expression, any text
			// passes.
			if(type.getRegularExpression() != null && !value.matches(type.getRegularExpression())) {
				wrongRegularException = true;
			}
		}else{
			valueTypeNotMatched = true;
		}

		// All flags go into one record, so the caller sees every check that failed for this value.
		if(minValueValidation || maxValueValidation || wrongRegularException || valueTypeNotMatched) {
			WrongAttributeValue attr = new WrongAttributeValue(attribute);
			attr.setMinValueValidation(minValueValidation);
			attr.setMaxValueValidation(maxValueValidation);
			attr.setWrongRegularException(wrongRegularException);
			attr.setValueTypeNotMatched(valueTypeNotMatched);
			attr.setHolderTypeId(holderTypeId);

			return attr;
		}
		return null;
	}
}
