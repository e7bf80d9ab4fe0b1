/*
 * Checks verification tokens: creation for a user by object or by id with a flag and an optional
 * expiry, validation against the owner, lookup of the owner, removal by token or by user, and the
 * sweep that drops old tokens.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IVerificationTokenManager;
import org.syravel.commons.base.manager.api.obj.IUser;

/**
 * Verification tokens.
 */
public class VerificationTokenManagerTest extends AdminTest {

	@Autowired
	private IVerificationTokenManager tokenManager;
	@Autowired
	private IUserManager userManager;

	private IUser newUser() throws Exception {
		return userManager.registerUser(unique("tok"), (String) null);
	}

	@Test
	public void generatesValidatesFindsRemovesAndExpiresTokens() throws Exception {
		final IUser u = newUser();
		// once expires tomorrow and many has no expiry; both must validate for u.
		final String once = tokenManager.generateNewToken(u, false, new LocalDateTime().plusDays(1));
		final String many = tokenManager.generateNewToken(u.getId(), true, null);
		// A token is eight ASCII letters or digits.
		assertTrue(once.matches("[A-Za-z0-9]{8}"));
		assertTrue(tokenManager.validateToken(u, once));
		assertTrue(tokenManager.validateToken(u, many));
		assertEquals(u.getId(), tokenManager.findUser(once).getId());

		tokenManager.removeToken(once);
		assertFalse(tokenManager.validateToken(u, once));
		assertNull(tokenManager.findUser(once));
		// Removing by user id drops the user's remaining token, many.
		tokenManager.removeToken(u.getId());
		assertFalse(tokenManager.validateToken(u, many));

		final String old = tokenManager.generateNewToken(u, false, null);
		final String fresh = tokenManager.generateNewToken(u, false, null);
		// old is aged by eleven days; after expireTokens it is gone while fresh, just created,
		// remains, so the sweep goes by creation date with a cut-off under eleven days.
		jdbc().update("update verificationtoken set creationdate = creationdate - interval '11 days' where token = ?", old);
		tokenManager.expireTokens();
		assertNull(tokenManager.findUser(old));
		assertNotNull(tokenManager.findUser(fresh));
	}

	@Test
	public void rejectsExpiredAndForeignTokens() throws Exception {
		final IUser u = newUser();
		final IUser other = newUser();
		// An expiry a minute in the past fails validation; a live token fails for another user,
		// and an unknown string gives false and null rather than an exception.
		final String expired = tokenManager.generateNewToken(u, true, new LocalDateTime().minusMinutes(1));
		final String valid = tokenManager.generateNewToken(u, true, new LocalDateTime().plusMinutes(5));
		assertFalse(tokenManager.validateToken(u, expired));
		assertFalse(tokenManager.validateToken(other, valid));
		assertFalse(tokenManager.validateToken(u, "unknown"));
		assertNull(tokenManager.findUser("unknown"));
	}
}
