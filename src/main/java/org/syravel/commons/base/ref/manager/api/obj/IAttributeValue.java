package org.syravel.commons.base.ref.manager.api.obj;

import org.syravel.commons.base.manager.api.obj.IDomain;

/**
 * Interface represents any user attribute. This attribute has type/type code
 * (common/special) and its value.
 */
public interface IAttributeValue extends IDomain {

	/**
	 * Business type of the UserAttribute
	 * 
	 * @return applicable business type
	 */
	IBusinessType getBusinessType();

	/**
	 * Return string value of attribute. Any string value can be converted to
	 * desired format (Number format, Date format etc) - according to business
	 * type specification
	 * 
	 * @return string representation of the value
	 */
	String getStringValue();

}
