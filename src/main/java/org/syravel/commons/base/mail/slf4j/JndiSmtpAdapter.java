package org.syravel.commons.base.mail.slf4j;

import ch.qos.logback.classic.net.SMTPAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.boolex.EventEvaluator;

/**
 * SMTP appender that retries its start on append if the initial start did not succeed
 */
@SuppressWarnings("PMD.AccessorMethodGeneration")
public class JndiSmtpAdapter extends SMTPAppender {

	/**
	 * State controlled by {@link #start()} method
	 */
	private boolean realStarted = false;

	public JndiSmtpAdapter() {
		super();
	}

	public JndiSmtpAdapter(EventEvaluator<ILoggingEvent> eventEvaluator) {
		super(eventEvaluator);
	}

	@Override
	public void start() {

		// Save state
		super.start();
		// realStarted, not started, records whether the start succeeded.
		realStarted = started;

		// Always report as started so that events reach append(), which retries the start
		started = true;
	}

	@Override
	protected void append(ILoggingEvent eventObject) {

		if (!realStarted) {
			// Clear the forced flag so the retried start leaves started true only if it really
			// succeeds; otherwise realStarted would copy the true value set last time.
			started = false;
			start();
		}
		// Runs even when the retried start failed, because start() reports the appender as started
		// again.
		super.append(eventObject);
	}
}
