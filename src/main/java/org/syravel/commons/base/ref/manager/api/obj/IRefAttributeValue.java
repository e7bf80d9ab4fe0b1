package org.syravel.commons.base.ref.manager.api.obj;

/**
 * Interface represents reference attribute value which is a reference described
 * in the dictionary configuration. Value should be chosen among the set of
 * valid values. valid values have indicative as optional attribute to describe
 * them.
 */
public interface IRefAttributeValue extends IAttributeValue {

	/**
	 * Selected valid value of this reference attribute, chosen from the business type's valid
	 * values.
	 */
	IValidValue getValue();
}
