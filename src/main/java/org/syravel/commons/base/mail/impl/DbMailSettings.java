/*
 * Mail settings whose values all live in a system property store: each getter reads and each
 * setter writes one fixed property key through the injected manager, and the object keeps none of
 * the values itself. setManager must be called before any getter or setter, because each of them
 * goes straight to the manager. Port and TLS flag are stored as text and converted when read.
 * clone builds a MailSettings from this object rather than another DbMailSettings.
 */
package org.syravel.commons.base.mail.impl;

import org.syravel.commons.base.mail.IMailSettings;
import org.syravel.commons.base.mail.MailSettings;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbMailSettings implements IMailSettings {

	private final Logger	logger					= LoggerFactory.getLogger(getClass());

	private static final String	MAIL_ERROR_TO	= "jrsMailErrorTo";
	private static final String	MAIL_FROM		= "jrsMailFrom";
	private static final String	MAIL_HOST		= "jrsMailHost";
	private static final String	MAIL_PORT		= "jrsMailPort";
	private static final String	USE_TLS			= "jrsMailUseTls";
	private static final String	USER			= "jrsMailUsername";
	private static final String	PASS			= "jrsMailPassword";

	private ISystemPropertyManager	manager;

	@Override
	public IMailSettings clone() throws CloneNotSupportedException {
		return new MailSettings(this);
	}

	public void setHost(final String host) {
		manager.set(MAIL_HOST, host);
	}

	public void setFrom(final String from) {
		manager.set(MAIL_FROM, from);
	}

	public void setUsername(final String username) {
		manager.set(USER, username);
	}

	public void setPassword(final String password) {
		manager.set(PASS, password);
	}

	@Override
	public String getHost() {
		return manager.get(MAIL_HOST);
	}

	@Override
	public String getFrom() {
		return manager.get(MAIL_FROM);
	}

	@Override
	public String getUsername() {
		return manager.get(USER);
	}

	@Override
	public String getPassword() {
		return manager.get(PASS);
	}

	@Override
	public int getPort() {
		// A missing key gives 0, and text that is not an integer, such as "25a", is logged and
		// also gives 0, so callers can read 0 as "no port set".
		final String value = manager.get(MAIL_PORT);
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (final NumberFormatException e) {
				logger.error("Wrong value {} of port for SMTP mail server", value);
			}
		}
		return 0;
	}

	public void setPort(final int port) {
		manager.set(MAIL_PORT, Integer.toString(port));
	}

	@Override
	public boolean isUseTls() {
		// Boolean.parseBoolean gives false for a missing key and for any text other than "true" in
		// any letter case.
		return Boolean.parseBoolean(manager.get(USE_TLS));
	}

	public void setUseTls(final boolean useTls) {
		manager.set(USE_TLS, Boolean.toString(useTls));
	}

	public void setManager(final ISystemPropertyManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean isCorrect() {
		// Only the host decides correctness; sender, credentials and error address may still be
		// missing.
		return getHost() != null;
	}

	@Override
	public String getErrorTo() {
		return manager.get(MAIL_ERROR_TO);
	}

	public void setErrorTo(final String errorTo) {
		manager.set(MAIL_ERROR_TO, errorTo);
	}

}
