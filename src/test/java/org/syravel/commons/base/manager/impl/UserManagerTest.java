/*
 * Drives the user manager through its registration overloads, lookups by name, e-mail, attribute,
 * social network and external reference, paged search, update, removal, password handling,
 * duplicate detection and access rules. Each test builds names from unique() and asserts on return
 * values and exceptions. One step writes the users table directly through jdbc() to give a user an
 * external reference. After the user context is cleared, registration is expected to work and
 * removal to be refused.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.AccessControlException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.SortDirection;
import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IVerificationTokenManager;
import org.syravel.commons.base.manager.api.ProfileValidationException;
import org.syravel.commons.base.manager.api.UserNotFoundException;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserCredentials;
import org.syravel.commons.base.manager.impl.dto.SocialNetworkDto;
import org.syravel.commons.base.manager.impl.dto.UserDto;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.umi.api.AuthenticationException;

/**
 * Users and passwords.
 */
public class UserManagerTest extends AdminTest {

	@Autowired
	private IUserManager userManager;
	@Autowired
	private IVerificationTokenManager tokenManager;

	@Test
	public void registersFindsSearchesUpdatesAndRemovesUsers() throws Exception {
		// A string-kind business type whose code serves as the attribute key for user d and for
		// findUserByAttribute below.
		final IBusinessType phone = saveType("S");
		// An empty prefix gives a bare suffix shared by this test's users, so each login is one
		// letter plus n.
		final String n = unique("");
		final IUser a = userManager.registerUser("a" + n, "a" + n + "@x.org");
		// The display name holds two spaces; the test expects the first word as first name and the
		// rest, van Dijk, as last name.
		final IUser b = userManager.registerUser("b" + n, "b" + n + "@x.org", "Bo  van Dijk");
		userManager.registerUser("c" + n, null, "Cy", "Young");
		userManager.registerUser("d" + n, "d" + n + "@x.org", "Di Rich", Collections.singletonMap(phone.getCode(), "555" + n));
		userManager.registerUser("e" + n, null, "Ed", "Ox", Collections.<String, String> emptyMap());
		// This overload takes no login; the asserts below expect one derived from the full name
		// with its space removed, FayWray plus n, and first name Fay.
		final IUser f = userManager.registerUser("Fay Wray" + n, Collections.<String, String> emptyMap());
		userManager.registerNewUser("g" + n, "g" + n + "@x.org", "pw");
		// Ties the user to a network; findUser with google and the same name must find it later.
		final IUser h = userManager.registerUser("h" + n, UserNetwork.google);
		assertEquals("Bo", b.getFirstName());
		assertEquals("van Dijk", b.getLastName());
		assertEquals("FayWray" + n, f.getUserName());
		assertEquals("Fay", f.getFirstName());

		assertEquals(a.getId(), userManager.findUser("a" + n).getId());
		assertEquals(a.getId(), userManager.findUserByEmail("a" + n + "@x.org").getId());
		assertEquals(a.getId(), userManager.getUser(a.getId()).getId());
		assertEquals("d" + n, userManager.findUserByAttribute(phone.getCode(), "555" + n).getUserName());
		assertEquals(h.getId(), userManager.findUser(UserNetwork.google, "h" + n).getId());
		// The external reference is written straight into the table; getByRef returns an Optional,
		// hence get().
		jdbc().update("update users set externalref = ? where id = ?", "ref" + n, a.getId());
		assertEquals(a.getId(), userManager.getByRef("ref" + n).get().getId());
		// Eight users, a to h, were registered just above; other users may already exist, so only
		// a lower bound holds.
		assertTrue(userManager.getUsers().size() >= 8);

		final UserFilter filter = new UserFilter();
		// Sorted by id descending with two per page, the first page holds the two highest ids, and
		// moving firstPosition to 2 must give lower ones, which the two comparisons below check.
		filter.setSortColumn("id");
		filter.setDirection(SortDirection.DESC);
		filter.setPageSize(2);
		final QueryResponse<IUser> first = userManager.searchUsers(filter);
		filter.setFirstPosition(2);
		final List<IUser> second = userManager.searchUsers(filter).getRecords();
		// The record count is the total number of matches, not the page size, so it equals
		// countUsers for this filter without criteria.
		assertEquals(userManager.countUsers(), first.getRecordCount().longValue());
		assertEquals(2, first.getRecords().size());
		assertTrue(first.getRecords().get(0).getId() > first.getRecords().get(1).getId());
		assertTrue(first.getRecords().get(1).getId() > second.get(0).getId());

		// The cast to the DTO gives access to the setters; the edit changes the e-mail and adds a
		// facebook link.
		final UserDto changed = (UserDto) userManager.getUser(a.getId());
		changed.setEmail("new" + n + "@x.org");
		changed.addOauth(new SocialNetworkDto("fb" + n, UserNetwork.facebook));
		userManager.saveUser(changed);
		assertEquals(a.getId(), userManager.findUserByEmail("new" + n + "@x.org").getId());
		assertEquals(a.getId(), userManager.findUser(UserNetwork.facebook, "fb" + n).getId());
		// The reference written directly into the table must still resolve after saveUser.
		assertEquals(a.getId(), userManager.getByRef("ref" + n).get().getId());

		// h gets a verification token first, so removeUser is checked on a user that has token
		// data.
		tokenManager.generateNewToken(h, false, null);
		userManager.removeUser(h.getId());
		userManager.removeUser(a.getId());
		assertNull(userManager.getUser(h.getId()));
		// After a is removed, its facebook link must no longer find anyone.
		assertNull(userManager.findUser(UserNetwork.facebook, "fb" + n));
	}

	@Test
	public void setsChecksAndResetsPasswords() throws Exception {
		final String n = unique("p");
		final IUser u = userManager.registerNewUser(n, n + "@x.org", "first");
		// The check is case-sensitive: First must be rejected.
		assertTrue(userManager.checkPassword(u, "first"));
		assertFalse(userManager.checkPassword(u, "First"));
		userManager.setPassword(u.getId(), "second");
		assertTrue(userManager.checkPassword(u, "second"));
		// Both overloads, by id and by user object, are used; after this one the previous password
		// must fail.
		userManager.setPassword(u, "third");
		assertFalse(userManager.checkPassword(u, "second"));
		final String reset = userManager.resetPassword(u.getId());
		// A reset password is twelve ASCII letters or digits, and checkPassword accepts it at
		// once.
		assertTrue(reset.matches("[A-Za-z0-9]{12}"));
		assertTrue(userManager.checkPassword(u, reset));
		final IUserCredentials credentials = userManager.getCredentials(u);
		// The credentials expose raw bytes: an 8-byte salt and a 32-byte stored password.
		assertEquals(8, credentials.getSalt().length);
		assertEquals(32, credentials.getPassword().length);
		// saving the user without a password keeps the stored one
		userManager.saveUser(userManager.getUser(u.getId()));
		assertTrue(userManager.checkPassword(u, reset));
	}

	@Test
	public void passwordErrors() throws Exception {
		// Registered without a password, so checkPassword must throw AuthenticationException
		// instead of returning false.
		final IUser u = userManager.registerUser(unique("np"), (String) null);
		try {
			userManager.checkPassword(u, "any");
			fail("no password yet");
		} catch (final AuthenticationException e) {
			// expected
		}
		try {
			// -1 is used as an id the test expects to match no user; both reset and set must then
			// throw UserNotFoundException.
			userManager.resetPassword(-1);
			fail();
		} catch (final UserNotFoundException e) {
			// expected
		}
		try {
			userManager.setPassword(-1, "x");
			fail();
		} catch (final UserNotFoundException e) {
			// expected
		}
	}

	@Test
	public void rejectsDuplicateNameOrEmail() throws Exception {
		final String n = unique("dup");
		final IUser u = userManager.registerUser(n, n + "@x.org");
		final IUser other = userManager.registerUser(n + "o", n + "o@x.org");
		// Only the login is taken here, so only the name flag may be set.
		assertDuplicate(n, "free" + n + "@x.org", true, false);
		assertDuplicate(n + "free", n + "@x.org", false, true);
		assertDuplicate(n, n + "@x.org", true, true);
		// The login clashes with u and the e-mail with other, so both flags are set even though
		// two different users are involved.
		assertDuplicate(n, n + "o@x.org", true, true);
		final UserDto dto = (UserDto) userManager.getUser(other.getId());
		// Giving other the login of u must fail on save just as on register.
		dto.setUserName(n);
		try {
			userManager.saveUser(dto);
			fail("name of another user");
		} catch (final UserUpdateException e) {
			assertTrue(e.isUserNameDuplicate());
		}
		// a user does not clash with itself
		userManager.saveUser(userManager.getUser(u.getId()));
		// a generated login skips the taken ones
		userManager.registerUser(n + "x", (String) null);
		// The name n x loses its space to become n plus x, which the line above took, so a 1 is
		// appended.
		assertEquals(n + "x1", userManager.registerUser(n + " x", Collections.<String, String> emptyMap()).getUserName());
	}

	/**
	 * Fails the test if registration succeeds; otherwise compares both duplicate flags with the
	 * expected pair.
	 */
	private void assertDuplicate(final String login, final String email, final boolean name, final boolean mail) {
		try {
			userManager.registerUser(login, email);
			fail(login + " " + email);
		} catch (final UserUpdateException e) {
			assertEquals(name, e.isUserNameDuplicate());
			assertEquals(mail, e.isEmailDuplicate());
		}
	}

	@Test
	public void registrationWithInvalidAttributesLeavesNoUser() throws Exception {
		// A number-kind type; abc cannot be read as its value, so registration must fail with a
		// type mismatch.
		final IBusinessType number = saveType("L");
		final String n = unique("inv");
		try {
			userManager.registerUser(n, null, "In Valid", Collections.singletonMap(number.getCode(), "abc"));
			fail();
		} catch (final ProfileValidationException e) {
			assertTrue(e.getWrongAttributes().iterator().next().isValueTypeNotMatched());
		}
		// The failed registration must leave no user with that name behind.
		assertNull(userManager.findUser(n));
	}

	@Test
	public void anonymousMayRegisterButNotRemove() throws Exception {
		// Cleared before registering, so registerNewUser must work without a user in context while
		// removeUser must throw AccessControlException and leave the user in place.
		UserContextManager.clearContext();
		final String n = unique("anon");
		final IUser u = userManager.registerNewUser(n, n + "@x.org", "pw");
		assertNotNull(userManager.findUserByEmail(n + "@x.org"));
		try {
			userManager.removeUser(u.getId());
			fail();
		} catch (final AccessControlException e) {
			assertNotNull(userManager.getUser(u.getId()));
		}
	}
}
