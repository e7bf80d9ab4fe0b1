package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.AuthStatus;
import org.syravel.flexess.client.context.UserContextManager;

/**
 * Jobs 1 and 2: password log-in, log-out, token refresh.
 */
public class LoginTest extends FlexessTest {

	@Test
	public void adminIsAuthenticatedWithTokens() {
		final AuthData data = login("admin", "admin");
		assertEquals(AuthStatus.Authenticated, data.getAuthStatus());
		assertEquals(String.valueOf(userManager.findUser("admin").getId()), data.getUserId());
		assertNotNull(data.getAuthTocken());
		assertNotNull(data.getRefreshTocken());
		assertEquals(data.getUserId(), UserContextManager.getContext().getUserId());

		flexess.logOut();
		assertNull(UserContextManager.getContext());
	}

	@Test
	public void wrongPasswordOrUnknownNameAreBadCredentials() {
		assertEquals(AuthStatus.BadCredentials, login("admin", "wrong").getAuthStatus());
		assertEquals(AuthStatus.BadCredentials, login(unique("nobody"), "admin").getAuthStatus());
		assertNull(UserContextManager.getContext());
	}

	@Test
	public void userWithoutRolesIsNotEnroled() throws Exception {
		final String name = unique("plain");
		final IUser user = newUser(name, "secret");
		final AuthData data = login(name, "secret");
		assertEquals(AuthStatus.NotEnroled, data.getAuthStatus());
		assertEquals(String.valueOf(user.getId()), data.getUserId());
		assertNull(UserContextManager.getContext());
	}

	@Test
	public void refreshTokenGivesNewAuthData() throws Exception {
		final AuthData data = login("admin", "admin");
		UserContextManager.clearContext();
		Thread.sleep(2);
		final AuthData refreshed = flexess.refreshAuthenticatedToken(data.getRefreshTocken());
		assertEquals(AuthStatus.Authenticated, refreshed.getAuthStatus());
		assertEquals(data.getUserId(), refreshed.getUserId());
		assertNotEquals(data.getAuthTocken(), refreshed.getAuthTocken());
		assertEquals(data.getUserId(), UserContextManager.getContext().getUserId());
	}

	@Test
	public void wrongRefreshTokenIsRefused() {
		final AuthData data = login("admin", "admin");
		UserContextManager.clearContext();
		assertEquals(AuthStatus.BadCredentials, flexess.refreshAuthenticatedToken("garbage").getAuthStatus());
		// an auth token is no refresh token
		assertEquals(AuthStatus.BadCredentials, flexess.refreshAuthenticatedToken(data.getAuthTocken()).getAuthStatus());
		final String forged = data.getRefreshTocken().split("\\.")[0] + "." + data.getAuthTocken().split("\\.")[1];
		assertEquals(AuthStatus.BadCredentials, flexess.refreshAuthenticatedToken(forged).getAuthStatus());
		assertNull(UserContextManager.getContext());
	}
}
