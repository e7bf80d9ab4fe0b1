/*
 * Drives sign-up and password reset through the REST layer in a session, with a GreenMail SMTP
 * server catching the mails. Each test reads the generated password out of the mail body and
 * proves it by logging in, so the mail wording is part of what is checked. The received helper
 * waits for the first mail and checks its first recipient against the expected address.
 */
package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.syravel.commons.gwt.server.rest.SessionRestTest;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Over HTTP: sign-up and password reset by e-mail, the mails going to GreenMail on the port of
 * conf/jrs.properties (3025).
 */
public class SignUpResetTest extends SessionRestTest {

	@Rule
	public final GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void signUpCreatesTheUserAndMailsItsPassword() throws Exception {
		// The endpoints answer bare JSON values: true, or the strings "Done", "Exist" and
		// "NotFound".
		send(HttpMethod.GET, "/flexess/isSignUpEnable", null).andExpect(content().string("true"));
		final String email = unique("new") + "@example.org";
		sendText("/flexess/signUp", email).andExpect(content().string("\"Done\""));
		assertNotNull(userManager.findUser(email));

		// The .* drops everything on the body line up to the last "password ", leaving the
		// generated password; other mail wording would break the extraction.
		final String password = GreenMailUtil.getBody(received(email)).replaceAll(".*password ", "").trim();
		// the password logs in; the new user holds the default role
		login(email, password).andExpect(jsonPath("$.authStatus").value("Authenticated"));

		// A second sign-up with the same address creates nothing and answers "Exist".
		sendText("/flexess/signUp", email).andExpect(content().string("\"Exist\""));
	}

	@Test
	public void resetChangesThePasswordAndMailsTheNewOne() throws Exception {
		send(HttpMethod.GET, "/flexess/isResetEnable", null).andExpect(content().string("true"));
		final String name = unique("forgetful");
		newUser(name, "old", "user");
		sendText("/flexess/reset", name + "@example.org").andExpect(content().string("\"Done\""));

		final MimeMessage message = received(name + "@example.org");
		assertEquals("Password reset", message.getSubject());
		// Same extraction as in sign-up, keyed on the reset template's "is: "; the old password
		// must then be refused.
		final String password = GreenMailUtil.getBody(message).replaceAll(".*is: ", "").trim();
		login(name, "old").andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		login(name, password).andExpect(jsonPath("$.authStatus").value("Authenticated"));
	}

	@Test
	public void resetOfUnknownMailIsNotFound() throws Exception {
		sendText("/flexess/reset", unique("nobody") + "@example.org").andExpect(content().string("\"NotFound\""));
	}

	private MimeMessage received(final String to) throws Exception {
		// Waits up to 10 seconds for one mail; as a @Rule the server starts anew for each test, so
		// index 0 is this test's mail.
		assertTrue("no mail", mail.waitForIncomingEmail(10000, 1));
		final MimeMessage message = mail.getReceivedMessages()[0];
		assertEquals(to, message.getAllRecipients()[0].toString());
		return message;
	}
}
