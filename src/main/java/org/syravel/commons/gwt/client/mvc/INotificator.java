package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.user.client.Command;

public interface INotificator {

	/**
	 * Show information message with title
	 *
	 * @param title message title
	 */
	void showNotification(String title);

	/**
	 * Show typified notification message with title
	 *
	 * @param type notification type
	 * @param title message title
	 */
	void showNotification(NotificationType type, String title);

	/**
	 * Show error message with title
	 *
	 * @param title message title
	 */
	void showError(String title);

	/**
	 * Show confirm dialog with title
	 *
	 * @param title
	 * @param yesCommand
	 */
	void showConfirnation(String title, Command yesCommand);

	/**
	 * Levels listed from most to least severe.
	 */
	public enum NotificationType {
		fatal, error, warning, info, debug, trace;
	}

}
