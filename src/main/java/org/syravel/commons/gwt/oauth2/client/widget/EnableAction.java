package org.syravel.commons.gwt.oauth2.client.widget;

import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;

/**
 * The Interface EnableAction.
 */
public interface EnableAction {

	/**
	 * Configure control.
	 *
	 * @param configuration the configuration
	 */
	void configureControl(OauthConfiguration configuration);
}
