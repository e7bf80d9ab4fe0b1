package org.syravel.commons.base.mail.property;

/**
 * Lets an enum name the value used when a property cannot be mapped to one of its constants.
 */
public interface IEnumWithDefault<T extends Enum<T>> {

	/**
	 * @return default value to use when the property is not filled for any reason
	 */
	T getDefault();

}
