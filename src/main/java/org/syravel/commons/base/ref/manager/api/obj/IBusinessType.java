package org.syravel.commons.base.ref.manager.api.obj;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.syravel.commons.base.localiztion.manager.api.obj.ILocalizedText;

/**
 * Interface represents type of user attribute/value. Each attribute has a
 * business type code, which is built-in type, and formal type in terms of
 * application processing. Each business type have code, name, description,
 * parameter type, valid value, min and max length/value, regular expression to
 * check the value.
 */
public interface IBusinessType extends IBaseReference {

	/**
	 * Tells whether this type is used as a user attribute.
	 */
	boolean isUserAttribute();

	/**
	 * Allowed values for dictionary-style attributes.
	 */
	List<IRefAttributeValue> getValidValues();

	Collection<ILocalizedText> getDescriptions();

	String getDescription(Locale locale);

	IParamType getParameterType();

	/**
	 * Flag indicates if this business attribute is mandatory
	 */
	boolean isMandatory();

	/**
	 * Return allowable range of values min value.
	 * 
	 * @return long
	 */
	Long getMinValue();

	/**
	 * Return allowable range of values max value.
	 * 
	 * @return long
	 */
	Long getMaxValue();

	/**
	 * Regular expression to check the value against
	 * 
	 * @return regexp
	 */
	String getRegularExpression();

	/**
	 * Built-in code of the type, as listed in BusinessTypeCode.
	 */
	String getCode();

	/**
	 * Reference of the type in an outside system; may be null.
	 */
	String getExternalRef();

}
