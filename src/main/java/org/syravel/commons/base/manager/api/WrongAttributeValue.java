/*
 * Serializable record of one attribute value that failed validation, with one flag per check named
 * after it (valid value, type, minimum, maximum, regular expression, mandatory) and the id of the
 * attribute holder's type. Each is readable and writable through getters and setters. Since equals
 * and hashCode are not overridden, a set of these, as in ProfileValidationException, keeps
 * separate entries for the same attribute.
 */
package org.syravel.commons.base.manager.api;

import java.io.Serializable;

import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;

public class WrongAttributeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private IAttributeValue attribute;
	private boolean unsupportedValidValue;
	private boolean valueTypeNotMatched;
	private boolean minValueValidation;
	private boolean maxValueValidation;
	private boolean wrongRegularException;
	private boolean nullWhenMandatory;

	/**
	 * Une-attribute object type ID (attribute's holder type): business type, network type or line company
	 */
	private Long holderTypeId;

	/**
	 * Leaves every flag false and holderTypeId null; callers set the failed checks through the
	 * setters afterwards.
	 */
	public WrongAttributeValue(final IAttributeValue attribute) {
		this.attribute = attribute;
	}


	/**
	 * Delegates the attribute to the single-argument constructor, then assigns the holder id and
	 * the six flags; the booleans are positional, so swapping two still compiles but records the
	 * wrong check.
	 */
	public WrongAttributeValue(final Long holderTypeId, final IAttributeValue attribute,
							   final boolean unsupportedValidValue, final boolean valueTypeNotMatched,
							   final boolean minValueValidation, final boolean maxValueValidation,
							   final boolean wrongRegularException, final boolean nullWhenMandatory) {
		this(attribute);
		this.holderTypeId = holderTypeId;
		this.unsupportedValidValue = unsupportedValidValue;
		this.valueTypeNotMatched = valueTypeNotMatched;
		this.minValueValidation = minValueValidation;
		this.maxValueValidation = maxValueValidation;
		this.wrongRegularException = wrongRegularException;
		this.nullWhenMandatory = nullWhenMandatory;
	}

	public IAttributeValue getAttribute() {
		return attribute;
	}

	public void setAttribute(final IAttributeValue attribute) {
		this.attribute = attribute;
	}

	public boolean isUnsupportedValidValue() {
		return unsupportedValidValue;
	}



	public void setUnsupportedValidValue(final boolean unsupportedValidValue) {
		this.unsupportedValidValue = unsupportedValidValue;
	}



	public boolean isValueTypeNotMatched() {
		return valueTypeNotMatched;
	}



	public void setValueTypeNotMatched(final boolean valueTypeNotMatched) {
		this.valueTypeNotMatched = valueTypeNotMatched;
	}



	public boolean isMinValueValidation() {
		return minValueValidation;
	}



	public void setMinValueValidation(final boolean minValueValidation) {
		this.minValueValidation = minValueValidation;
	}



	public boolean isMaxValueValidation() {
		return maxValueValidation;
	}



	public void setMaxValueValidation(final boolean maxValueValidation) {
		this.maxValueValidation = maxValueValidation;
	}



	public boolean isWrongRegularException() {
		return wrongRegularException;
	}



	public void setWrongRegularException(final boolean wrongRegularException) {
		this.wrongRegularException = wrongRegularException;
	}



	public boolean isNullWhenMandatory() {
		return nullWhenMandatory;
	}



	public void setNullWhenMandatory(final boolean nullWhenMandatory) {
		this.nullWhenMandatory = nullWhenMandatory;
	}


	/**
	 * Null when the object was built with the single-argument constructor and never set.
	 */
	public Long getHolderTypeId() {
		return holderTypeId;
	}


	public void setHolderTypeId(final Long holderTypeId) {
		this.holderTypeId = holderTypeId;
	}
}
