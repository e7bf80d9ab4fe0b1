package org.syravel.commons.gwt.shared.service;

/**
 * Checked error for a load config that a read service cannot serve.
 */
public class WrongConfigException extends Exception {

	private static final long serialVersionUID = 6934725049412283504L;

	/**
	 * This one is checked, so a read service must declare it wherever it can throw it.
	 */
	public WrongConfigException() {
		super();
	}

	public WrongConfigException(final String message) {
		super(message);
	}

}
