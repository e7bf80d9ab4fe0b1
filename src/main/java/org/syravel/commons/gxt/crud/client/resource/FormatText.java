package org.syravel.commons.gxt.crud.client.resource;

import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nonnull;

/**
 * Formats of the CRUD widgets; {n} is filled by the n-th argument, counting from zero.
 */
public interface FormatText extends Messages {

	/**
	 * For example, ("Title", "Deutsch") gives "Title (Deutsch)".
	 */
	@Nonnull
	@DefaultMessage("{0} ({1})")
	String localizedHeader(String header, String language);

}
