package org.syravel.commons.base.ref.manager.api.obj;

/**
 * Basic built-in parameter types. In generic case they can and should be
 * enhanced with any custom types and embedded parsers to convert value from
 * string to target format.
 */
public interface IParamType extends IDictionaryEntity {

	/**
	 * String parameter type
	 */
	String STRING = "S";

	/**
	 * Long parameter type
	 */
	String LONG = "L";

	/**
	 * Time parameter type
	 */
	String TIME = "T";

	/**
	 * Date parameter type
	 */
	String DATE = "D";

	/**
	 * Boolean parameter type
	 */
	String BOOLEAN = "B";

	/**
	 * Decimal parameter type
	 */
	String DECIMAL = "F";

	/**
	 * Dictionary parameter type
	 */
	String DICTIONARY = "C";
}
