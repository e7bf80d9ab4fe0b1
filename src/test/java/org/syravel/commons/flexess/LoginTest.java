/*
 * Tests log-in over HTTP through the SessionRestTest helpers, whose calls share the current
 * session: a successful admin log-in makes getCurrentUser answer until logOut, and bad credentials
 * or a user without roles leave no session user. A refresh call succeeds only with the genuine
 * refresh token, and then yields a new auth token and restores the session user.
 */
package org.syravel.commons.flexess;

import static org.junit.Assert.assertNotEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.syravel.commons.gwt.server.rest.SessionRestTest;

import com.jayway.jsonpath.JsonPath;

/**
 * Over HTTP: password log-in, the session's user, log-out, token refresh.
 */
public class LoginTest extends SessionRestTest {

	@Test
	public void adminIsAuthenticatedUntilLogOut() throws Exception {
		// Before log-in the session has no user, so getCurrentUser answers 401.
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(status().isUnauthorized());
		login("admin", "admin").andExpect(jsonPath("$.authStatus").value("Authenticated"))
				.andExpect(jsonPath("$.userId").value(String.valueOf(userManager.findUser("admin").getId())))
				.andExpect(jsonPath("$.authTocken").isNotEmpty()).andExpect(jsonPath("$.refreshTocken").isNotEmpty());
		// The log-in alone, with no token sent, authenticates later calls in the same session.
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(jsonPath("$.userName").value("admin"));

		send(HttpMethod.POST, "/flexess/logOut", null).andExpect(status().isOk());
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(status().isUnauthorized());
	}

	@Test
	public void wrongPasswordUnknownNameAndNoRolesGiveNoUser() throws Exception {
		login("admin", "wrong").andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		// An unknown name gives the same status as a wrong password.
		login(unique("nobody"), "admin").andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		final String name = unique("plain");
		final String id = String.valueOf(newUser(name, "secret").getId());
		// The password is right but the user has no roles, so the answer is NotEnroled with the
		// user id and no tokens, and the session stays without a user.
		loginWithoutDefaultRole(name, "secret").andExpect(jsonPath("$.authStatus").value("NotEnroled")).andExpect(jsonPath("$.userId").value(id))
				.andExpect(jsonPath("$.authTocken").doesNotExist()).andExpect(jsonPath("$.refreshTocken").doesNotExist());
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(status().isUnauthorized());
	}

	@Test
	public void onlyTheRefreshTokenGivesNewAuthData() throws Exception {
		final String data = body(login("admin", "admin"));
		final String auth = JsonPath.read(data, "$.authTocken");
		final String refresh = JsonPath.read(data, "$.refreshTocken");
		// Logging out first means any later session user can only come from the refresh call.
		send(HttpMethod.POST, "/flexess/logOut", null);

		sendText("/flexess/refreshAuthenticatedToken", "garbage").andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		// an auth token is no refresh token, nor is one signed for another kind
		sendText("/flexess/refreshAuthenticatedToken", auth).andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		// Pairs the refresh token's first dot-separated part with the auth token's second, a mix
		// that must be refused.
		sendText("/flexess/refreshAuthenticatedToken", refresh.split("\\.")[0] + "." + auth.split("\\.")[1])
				.andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(status().isUnauthorized());

		Thread.sleep(2);
		// The refresh succeeds for the same user id and sets the session user again, as
		// getCurrentUser then shows.
		final String refreshed = body(sendText("/flexess/refreshAuthenticatedToken", refresh).andExpect(jsonPath("$.authStatus").value("Authenticated"))
				.andExpect(jsonPath("$.userId").value(JsonPath.<String> read(data, "$.userId"))));
		assertNotEquals(auth, JsonPath.read(refreshed, "$.authTocken"));
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(jsonPath("$.userName").value("admin"));
	}
}
