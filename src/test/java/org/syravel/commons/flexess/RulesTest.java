/*
 * Checks the authorization rules and token checks that the jobs depend on, using the Spring
 * context inherited from FlexessTest. The permission tests switch the shared authorization manager
 * between user contexts with initUserContext. One test clears the manager's default role and puts
 * "user" back in a finally block, so later tests see the usual default. The token test uses the
 * injected TokenManager and separate TokenManagerImpl instances from controller(...) to show that
 * a token is accepted only for its kind, only from its signer and only within its lifetime.
 */
package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.AccessControlException;
import java.util.Optional;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.ref.SystemProperty;
import org.syravel.commons.flexess.token.ExpiredTokenException;
import org.syravel.commons.flexess.token.MalformedTokenException;
import org.syravel.commons.flexess.token.TokenManager;
import org.syravel.commons.flexess.token.TokenManagerImpl;
import org.syravel.commons.flexess.token.WrongTokenException;
import org.syravel.flexess.client.IAuthorizationManager;

/**
 * What the jobs rest on: the roles' permissions and the tokens' checks.
 */
public class RulesTest extends FlexessTest {

	@Autowired
	private IAuthorizationManager authorizationManager;

	@Autowired
	private TokenManager tokenManager;

	@Test
	public void withoutContextOnlyTheAnonymousPermissionsHold() {
		// With no user context, check returns quietly for a permitted operation and throws
		// AccessControlException otherwise; the denied helper relies on that exception.
		authorizationManager.check("application", "login");
		authorizationManager.check(new User(), "getByEmail");
		authorizationManager.check(new User(), "resetPassword");
		denied(new User(), "modifyUser");
		denied(new SystemProperty(), "delete");
	}

	@Test
	public void aUserHasThePermissionsOfItsRoles() throws Exception {
		// Loads the admin's context by its id as a string; admin must hold a role that permits
		// deleting a SystemProperty.
		authorizationManager.initUserContext(String.valueOf(userManager.findUser("admin").getId()));
		assertTrue(authorizationManager.isEnrolled());
		authorizationManager.check(new SystemProperty(), "delete");

		// A new user given no roles, so it is enrolled only through the default role, which does
		// not grant the delete.
		final String none = String.valueOf(newUser(unique("none"), "pw").getId());
		authorizationManager.initUserContext(none);
		assertTrue(authorizationManager.isEnrolled());
		denied(new SystemProperty(), "delete");
		// Without a default role the roleless user is not enrolled and loses even the anonymous
		// login; the finally block restores "user" because the manager bean outlives this test.
		authorizationManager.setDefaultRole(null);
		try {
			authorizationManager.initUserContext(none);
			assertFalse(authorizationManager.isEnrolled());
			denied("application", "login");
		} finally {
			authorizationManager.setDefaultRole("user");
		}
	}

	@Test
	public void tokensAreCheckedByKindSignatureAndExpiry() {
		// An auth token for id 42 gives back "42" from checkAuthToken, while checkRefreshToken
		// answers empty for it, so a token of the wrong kind is no error.
		final String auth = tokenManager.generateAuthToken("42");
		assertEquals(Optional.of("42"), tokenManager.checkAuthToken(auth));
		assertEquals(Optional.empty(), tokenManager.checkRefreshToken(auth));
		assertEquals(Optional.of("42"), tokenManager.checkRefreshToken(tokenManager.generateRefreshToken("42")));
		// A string that is not a token throws MalformedTokenException rather than returning empty.
		try {
			tokenManager.checkAuthToken("no token");
			fail();
		} catch (final MalformedTokenException e) {
			// expected
		}
		try {
			tokenManager.checkAuthToken(controller(TokenManagerImpl.class).generateAuthToken("42"));
			fail();
		} catch (final WrongTokenException e) {
			// another key signed it
		}

		// Negative lifetimes make every token this instance issues already expired: a refresh
		// token then yields empty, while an auth token throws ExpiredTokenException.
		final TokenManagerImpl expiring = controller(TokenManagerImpl.class);
		expiring.setAuthTokenLifetime(-1);
		expiring.setRefreshTokenLifetime(-1);
		assertEquals(Optional.empty(), expiring.checkRefreshToken(expiring.generateRefreshToken("42")));
		try {
			expiring.checkAuthToken(expiring.generateAuthToken("42"));
			fail();
		} catch (final ExpiredTokenException e) {
			// expected
		}
	}

	/**
	 * Fails the test when check lets the operation through; only an AccessControlException counts
	 * as denied.
	 */
	private void denied(final Object object, final String operation) {
		try {
			authorizationManager.check(object, operation);
			fail(operation + " allowed");
		} catch (final AccessControlException e) {
			// expected
		}
	}
}
