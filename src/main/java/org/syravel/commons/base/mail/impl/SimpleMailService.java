/*
 * Sends plain-text mail through a Spring JavaMailSenderImpl once settings have been applied, and
 * keeps whether sending is allowed in an atomic state. setConfiguration stores a clone of the
 * settings, resets the state to notcofigured and pushes host, credentials, port, TLS and sender
 * address into the mail sender and template message; the state becomes ready only when that run
 * finishes. disable and enable only move between ready and inactive. A read-write lock lets sends,
 * checks and configuration reads run together while reconfiguration shuts them out. Message text
 * may hold #|name| placeholders, filled from the current system properties.
 */
package org.syravel.commons.base.mail.impl;

import com.google.common.base.Throwables;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.mail.MessagingException;

import org.apache.commons.lang.text.StrSubstitutor;
import org.syravel.commons.base.mail.IMailService;
import org.syravel.commons.base.mail.IMailSettings;
import org.syravel.commons.base.mail.MailServisState;
import org.syravel.commons.base.mail.MailSettings;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.mail.MailException;
import org.springframework.mail.MailSendException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.scheduling.annotation.Async;

public class SimpleMailService implements IMailService, ApplicationContextAware {

	private final Logger			logger			= LoggerFactory.getLogger(getClass());

	private static final String						WRONG_STATE		= "Mail service is unconfigured or disabled now";

	private final ReentrantReadWriteLock			rwl				= new ReentrantReadWriteLock();
	private final Lock								r				= rwl.readLock();
	private final Lock								w				= rwl.writeLock();

	private JavaMailSenderImpl						mailSender;
	private SimpleMailMessage						templateMessage;
	private IMailSettings							configuration;
	private final AtomicReference<MailServisState>	state			= new AtomicReference<>(MailServisState.notcofigured);
	private ApplicationContext applicationContext;

	@Autowired
	private ISystemPropertyManager					propertyManager;

	@Override
	public void sendError(final String error, final Throwable exception) {
		// With no configuration or no errorTo address, the error is only logged as a warning and
		// nothing is sent.
		if (configuration != null && configuration.getErrorTo()!=null) {
			sendMessage(configuration.getErrorTo(), "Unexpected error in your project", generateMessageBody(error, exception));
		}else
			logger.warn("Can't send the error message - errorTo parameter not setted");
	}

	private static String generateMessageBody(final String error, final Throwable exception) {
		// A missing exception is replaced by a fresh Throwable, so the body still carries a stack
		// trace, that of this method's caller chain.
		String message = error != null ? error : "(No user message was specified for that error)";
		Throwable stackTraceSource = exception != null ? exception : new Throwable();
		// Body layout is the message, a CRLF, then the full stack trace text.
		return MessageFormat.format("{0}\r\n{1}", message, Throwables.getStackTraceAsString(stackTraceSource));
	}

	@Async
	@Override
	public void sendMessage(final String to, final String subject, final String content) {
		// The read lock keeps setConfiguration from changing the sender or template while this
		// message is built and sent.
		r.lock();
		try {
			if (!MailServisState.ready.equals(getServiceState())) {
				throw new MailSendException(WRONG_STATE);
			}
			// Works on a copy, so the recipient and subject of one message never land in the
			// shared template.
			SimpleMailMessage message = new SimpleMailMessage(templateMessage);
			message.setTo(to);
			message.setSubject(subject);
			// Placeholders use "#|" as prefix and "|" as suffix: with a property named site whose
			// value is Alpha, "Welcome to #|site|" becomes "Welcome to Alpha"; names with no
			// property stay as written.
			StrSubstitutor sub = new StrSubstitutor(readSystemProperties(), "#|","|");
			message.setText(sub.replace(content));

			mailSender.send(message);

		} catch (MailException e) {
			// The failure is logged and then rethrown, so it is not swallowed here.
			logger.error("Can't send the message {}", e.getLocalizedMessage(), e);
			throw e;
		} finally {
			r.unlock();
		}
	}

	/**
	 * Current system properties by name; read for every message, so changed values are used.
	 */
	private HashMap<String, String> readSystemProperties() {
		HashMap<String, String> properties = new HashMap<>();
		// Properties sharing a name overwrite each other in the map; the last one put wins.
		propertyManager.getProperties().forEach(prop -> properties.put(prop.getName(), prop.getValue()));
		return properties;
	}

	@Override
	public MailServisState getServiceState() {
		return state.get();
	}

	@Required
	public void setMailSender(final JavaMailSenderImpl mailSender) {
		this.mailSender = mailSender;
	}

	@Required
	public void setTemplateMessage(final SimpleMailMessage templateMessage) {
		// The write lock keeps sends from copying a half-set template; if settings already exist,
		// their from address goes onto the new template at once.
		w.lock();
		try {
			this.templateMessage = templateMessage;
			if (configuration != null) {
				this.templateMessage.setFrom(configuration.getFrom());
			}
		} finally {
			w.unlock();
		}
	}

	@Override
	public IMailSettings getConfiguration() {
		r.lock();
		try {
			return MailSettings.clone(configuration);
		} finally {
			r.unlock();
		}
	}

	@Override
	public void setConfiguration(final IMailSettings configuration) {
		// The state drops before the lock is taken, so any send that checks the state from here on
		// fails until configureSender completes.
		state.set(MailServisState.notcofigured);
		w.lock();
		try {
			this.configuration = MailSettings.clone(configuration);
			configureSender();
		} finally {
			w.unlock();
		}
	}

	void configureSender() {
		// The write lock is reentrant, so calling this from setConfiguration, which already holds
		// it, does not block.
		w.lock();
		try {
			mailSender.setHost(configuration.getHost());
			mailSender.setPassword(configuration.getPassword());
			mailSender.setUsername(configuration.getUsername());
			// Port 0 means no port was given, so the sender keeps the port it already has.
			if (configuration.getPort() != 0) {
				mailSender.setPort(configuration.getPort());
			}
			// A false flag leaves the starttls property as it is.
			if (configuration.isUseTls()) {
				mailSender.getJavaMailProperties().setProperty("mail.smtp.starttls.enable", Boolean.TRUE.toString());
			}
			templateMessage.setFrom(configuration.getFrom());
			// A null configuration or template throws NullPointerException before this line,
			// leaving the state as it was.
			state.set(MailServisState.ready);
		} catch (NullPointerException e) {
			// incomplete setup: the service stays unconfigured
			logger.warn("The mail settings are incomplete, the mail service stays unconfigured", e);
		} finally {
			w.unlock();
		}
	}

	@Override
	public String checkMailService() {
		r.lock();
		try {
			// Returns null on success, otherwise a text: the fixed state message or the connection
			// error.
			if (!MailServisState.ready.equals(getServiceState())) {
				return WRONG_STATE;
			}
			mailSender.testConnection();
			return null;
		} catch (MessagingException e) {
			return e.getLocalizedMessage();
		} finally {
			r.unlock();
		}
	}

	protected void init() {
		// Applies the first IMailSettings bean whose isCorrect is true, in the order the context
		// returns them; with none correct the service stays notcofigured.
		Collection<IMailSettings> settings = applicationContext.getBeansOfType(IMailSettings.class).values();
		for (IMailSettings setting : settings) {
			if (setting.isCorrect()) {
				setConfiguration(setting);
				return;
			}
		}
	}

	@Override
	public void disable() {
		// compareAndSet makes this do nothing unless the state is ready, so an unconfigured
		// service cannot be marked inactive and then enabled to ready.
		state.compareAndSet(MailServisState.ready, MailServisState.inactive);
	}

	@Override
	public void enable() {
		state.compareAndSet(MailServisState.inactive, MailServisState.ready);
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;

	}
}
