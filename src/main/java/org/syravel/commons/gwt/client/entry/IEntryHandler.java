package org.syravel.commons.gwt.client.entry;

/**
 * Handler of the start URL's history token; see {@link DirectUrlHandler}.
 */
public interface IEntryHandler {

	/**
	 * Handlers with a higher priority are asked first.
	 */
	int getPriority();

	/**
	 * @param value history token
	 * @return true when this handler took the token, so no other handler is asked
	 */
	boolean handle(String value);

}
