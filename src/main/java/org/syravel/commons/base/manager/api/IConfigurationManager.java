/*
 * Contract with a single call that starts configuration initialization.
 */
package org.syravel.commons.base.manager.api;

public interface IConfigurationManager {

	/**
	 * Do configuration initialization.
	 */
	public void initializeConfiguration();
}
