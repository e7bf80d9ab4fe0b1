/*
 * Declares GWT Messages methods for localized text; each method returns its DefaultMessage string
 * unless a locale-specific properties file overrides it.
 */
package org.syravel.commons.gxt.admin.base.client.resource;

import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nonnull;

public interface ComplexText extends Messages {

	@Nonnull
	@DefaultMessage("There is should be a sort description of home module")
	String homeModuleDescription();

	@DefaultMessage("Select menu")
	String userText();

	@DefaultMessage("Please log in first")
	String loginText();

}
