/*
 * Each test starts a GreenMail SMTP server, points the DbMailSettings bean at it and installs
 * those settings in the mail service. Afterwards the service is enabled again, its earlier
 * configuration is put back and the server is stopped, so the shared context is left as found.
 * Assertions then read what the server received.
 */
package org.syravel.commons.base.mail.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.mail.IMailService;
import org.syravel.commons.base.mail.IMailSettings;
import org.syravel.commons.base.mail.MailServisState;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Mail through SMTP (GreenMail on a free port) with the settings kept by DbMailSettings.
 */
public class SimpleMailServiceTest extends AdminTest {

	@Autowired
	private IMailService mailService;
	@Autowired
	private DbMailSettings dbMailSettings;
	@Autowired
	private ISystemPropertyManager propertyManager;

	private GreenMail smtp;
	private IMailSettings previous;

	@Before
	public void startSmtp() {
		// Saved before any change so that stopSmtp can restore it.
		previous = mailService.getConfiguration();
		// A dynamic port avoids clashes with other SMTP servers on the machine.
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		dbMailSettings.setHost("localhost");
		dbMailSettings.setPort(smtp.getSmtp().getPort());
		dbMailSettings.setUseTls(false);
		dbMailSettings.setFrom("db-sender@localhost");
		dbMailSettings.setErrorTo("errors@localhost");
		mailService.setConfiguration(dbMailSettings);
	}

	@After
	public void stopSmtp() {
		// Re-enabled first because a test may have disabled the service.
		mailService.enable();
		mailService.setConfiguration(previous);
		smtp.stop();
	}

	@Test
	public void sendsMessagesWithSystemPropertiesReplaced() throws Exception {
		final String site = unique("site");
		propertyManager.set(site, "Syravel");
		assertEquals(MailServisState.ready, mailService.getServiceState());
		// #|name| is replaced by the system property of that name; {0} stays as it is because no
		// arguments are passed.
		mailService.sendMessage("ann@localhost", "Welcome", "Hello from #|" + site + "|, {0}");
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		final MimeMessage m = smtp.getReceivedMessages()[0];
		assertEquals("Welcome", m.getSubject());
		assertEquals("db-sender@localhost", m.getFrom()[0].toString());
		assertEquals("ann@localhost", m.getAllRecipients()[0].toString());
		// trim drops the line end the body may carry.
		assertEquals("Hello from Syravel, {0}", m.getContent().toString().trim());
	}

	@Test
	public void disabledServiceSendsNothingAndErrorsGoToErrorTo() throws Exception {
		mailService.disable();
		assertEquals(MailServisState.inactive, mailService.getServiceState());
		// A non-null check result reports the service unusable, and the null result further down
		// reports it working.
		assertNotNull(mailService.checkMailService());
		mailService.sendMessage("ann@localhost", "Lost", "never sent");
		// The short wait shows that nothing arrives while the service is disabled.
		assertFalse(smtp.waitForIncomingEmail(500, 1));

		mailService.enable();
		assertNull(mailService.checkMailService());
		mailService.sendError("Boom", new IllegalStateException("broken"));
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		final MimeMessage m = smtp.getReceivedMessages()[0];
		assertEquals("errors@localhost", m.getAllRecipients()[0].toString());
		assertTrue(m.getContent().toString().startsWith("Boom"));
		assertTrue(m.getContent().toString().contains("IllegalStateException: broken"));
		// Exactly one message proves the disabled send was dropped, not held and sent on enable.
		assertEquals(1, smtp.getReceivedMessages().length);
	}
}
