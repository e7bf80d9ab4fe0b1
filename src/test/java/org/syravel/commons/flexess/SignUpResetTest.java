package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.AuthStatus;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.ResetStatus;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.SignUpStatus;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Jobs 3 and 4: sign-up and password reset by e-mail, the mails going to GreenMail on the port of
 * conf/jrs.properties (3025).
 */
public class SignUpResetTest extends FlexessTest {

	@Rule
	public final GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void signUpCreatesTheUserAndMailsItsPassword() throws Exception {
		assertTrue(flexess.isSignUpEnable());
		final String email = unique("new") + "@example.org";
		assertEquals(SignUpStatus.Done, flexess.signUp(email));
		assertNotNull(userManager.findUser(email));

		final MimeMessage message = received(email);
		final String password = GreenMailUtil.getBody(message).replaceAll(".*password ", "").trim();
		// the password logs in; the new user holds no role yet
		assertEquals(AuthStatus.NotEnroled, login(email, password).getAuthStatus());

		assertEquals(SignUpStatus.Exist, flexess.signUp(email));
	}

	@Test
	public void resetChangesThePasswordAndMailsTheNewOne() throws Exception {
		assertTrue(flexess.isResetEnable());
		final String name = unique("forgetful");
		newUser(name, "old");
		assertEquals(ResetStatus.Done, flexess.reset(name + "@example.org"));

		final MimeMessage message = received(name + "@example.org");
		assertEquals("Password reset", message.getSubject());
		final String password = GreenMailUtil.getBody(message).replaceAll(".*is: ", "").trim();
		assertEquals(AuthStatus.BadCredentials, login(name, "old").getAuthStatus());
		assertEquals(AuthStatus.NotEnroled, login(name, password).getAuthStatus());
	}

	@Test
	public void resetOfUnknownMailIsNotFound() {
		assertEquals(ResetStatus.NotFound, flexess.reset(unique("nobody") + "@example.org"));
	}

	private MimeMessage received(final String to) throws Exception {
		assertTrue("no mail", mail.waitForIncomingEmail(10000, 1));
		final MimeMessage message = mail.getReceivedMessages()[0];
		assertEquals(to, message.getAllRecipients()[0].toString());
		return message;
	}
}
