package org.syravel.commons.gwt.client.base.resource;

import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;

import javax.annotation.Nonnull;

/**
 * GWT generates the implementation of this interface; texts of the base layer.
 */
public interface ComplexText extends Messages {

	/**
	 * Text of an error shown to the user.
	 */
	@Nonnull
	@DefaultMessage("Error: {0}")
	String error(Throwable error);

	/**
	 * Info shown when the application goes offline (true) or back online (false).
	 */
	@Nonnull
	@DefaultMessage("The server is reachable again.")
	@AlternateMessage({ "true", "The server is not reachable. Modules that need it are hidden until it is back." })
	SafeHtml offlineMode(@Select boolean offline);

	@Nonnull
	@DefaultMessage("No description")
	String noDescription();

}
