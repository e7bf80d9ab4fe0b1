/*
 * GWT Constants whose methods return fixed strings, defaulting to DefaultStringValue when no
 * locale overrides them.
 */
package org.syravel.commons.gxt.admin.base.client.resource;

import com.google.gwt.i18n.client.Constants;

import javax.annotation.Nonnull;

public interface SimpleText extends Constants {

	/*
	 * Home page
	 */

	@Nonnull
	@DefaultStringValue("Startseite")
	String homePage();

}
