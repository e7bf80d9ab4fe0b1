package org.syravel.commons.gwt.app.client.mvc.widget;

import com.google.gwt.user.client.ui.HTMLPanel;

/**
 * North bar of a user application. Its element with the style {@code toolPlaceHolder} takes the
 * user links.
 */
public class UserLinkContainer extends HTMLPanel {

	public UserLinkContainer() {
		// Every new bar starts with only this empty placeholder.
		super("<div class=\"toolPlaceHolder\"></div>"); //$NON-NLS-1$
	}

}
