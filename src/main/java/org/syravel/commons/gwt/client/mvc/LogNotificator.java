/*
 * Sends every notification of the INotificator contract to a java.util.logging logger named after
 * this class. The shorter methods each fall back to showNotification with a fixed type (info,
 * error or warning), so toLevel is the one place that picks a log level.
 */
package org.syravel.commons.gwt.client.mvc;

import com.google.gwt.user.client.Command;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Notificator that writes every notification to java.util.logging.
 */
public class LogNotificator implements INotificator {

	private static final Logger LOGGER = Logger.getLogger(LogNotificator.class.getName());

	@Override
	public void showNotification(final String title) {
		showNotification(NotificationType.info, title);
	}

	@Override
	public void showNotification(final NotificationType type, final String title) {
		LOGGER.log(toLevel(type), title);
	}

	@Override
	public void showError(final String title) {
		showNotification(NotificationType.error, title);
	}

	/**
	 * A log cannot answer, so the question is only logged and the command does not run.
	 */
	@Override
	public void showConfirnation(final String title, final Command yesCommand) {
		showNotification(NotificationType.warning, title);
	}

	/**
	 * Both fatal and error map to SEVERE, and info or any type not listed falls to the default
	 * INFO. The type must not be null, because the switch throws NullPointerException on null.
	 */
	private static Level toLevel(final NotificationType type) {
		switch (type) {
		case fatal:
		case error:
			return Level.SEVERE;
		case warning:
			return Level.WARNING;
		case debug:
			return Level.FINE;
		case trace:
			return Level.FINER;
		case info:
		default:
			return Level.INFO;
		}
	}

}
