package org.syravel.commons.base.manager.api.obj;

/**
 * Basic domain object that contains unique identifier.
 */
public interface IDomain extends IAppObject {

	/**
	 * Returns domain object identifier
	 */
	Long getId();
}
