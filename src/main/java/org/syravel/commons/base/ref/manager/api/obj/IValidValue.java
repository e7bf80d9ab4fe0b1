package org.syravel.commons.base.ref.manager.api.obj;

/**
 * Interface represents valid value of any attribute. This includes only valid
 * value and its name. This value can be only inserted as pair "value business
 * type + this valid value".
 */
public interface IValidValue extends IBaseReference {

	/**
	 * Optional indicative that describes this valid value.
	 */
	public String getInd();
}
