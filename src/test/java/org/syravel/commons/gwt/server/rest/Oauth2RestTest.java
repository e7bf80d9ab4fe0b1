/*
 * Tests the OAuth2 REST endpoints with a small JDK HttpServer on the loopback address that answers
 * as the provider's user-info service. Each test registers access tokens in the static TOKENS map;
 * the server answers a known token with its user id and any other with 401. The associate helper
 * posts a token as text to link the provider id to the user that asUser put into
 * UserContextManager. The socialLogIn helper posts a token to /flexess/authenticate. Tests clear
 * the user context themselves, and the server and the map last until stopProvider.
 */
package org.syravel.commons.gwt.server.rest;

import static org.hamcrest.CoreMatchers.instanceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.gwt.shared.service.NoUserException;
import org.syravel.commons.oauth2.ServiceConfiguration;
import org.syravel.flexess.client.context.UserContext;
import org.syravel.flexess.client.context.UserContextManager;

import com.sun.net.httpserver.HttpServer;

/**
 * The configured OAuth2 network, linking a network account to the logged-in user, social log-in. The
 * provider's user-info answers are served on localhost by this test, at the configured user-info URL
 * (conf/jrs.properties jrs.oauth2.google.idUrl): a token of {@link #TOKENS} gives its user id, any other 401.
 */
public class Oauth2RestTest extends RestTest {

	/** access token -> user id at the provider */
	private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

	/**
	 * Static so that the first test starts the server and all later tests of the class share it.
	 */
	private static HttpServer provider;

	@Autowired
	private ServiceConfiguration google;
	@Autowired
	private IUserManager userManager;

	/**
	 * The null check makes the start happen only before the first test.
	 */
	@Before
	public void startProvider() throws IOException {
		if (provider == null) {
			// The port and path come from the URI getAuthUri builds, so the server listens where
			// the application will send its user-info request.
			final URI userInfo = URI.create(google.getUriBuilder().getAuthUri("x"));
			provider = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), userInfo.getPort()), 0);
			provider.createContext(userInfo.getPath(), exchange -> {
				final String query = exchange.getRequestURI().getQuery();
				// The token is everything after the first = of the query, so it must be the only
				// query parameter.
				final String user = TOKENS.get(query.substring(query.indexOf('=') + 1));
				final byte[] body = (user == null ? "{\"error\":\"invalid_token\"}" : "{\"id\":\"" + user + "\"}").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				// An unknown token gets 401 with an invalid_token body, a known one 200 with its
				// id; the length given is the UTF-8 byte count of the body.
				exchange.sendResponseHeaders(user == null ? 401 : 200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			provider.start();
		}
	}

	@AfterClass
	public static void stopProvider() {
		// Stops at once and clears the field, so a later class run in the same JVM starts a fresh
		// server.
		if (provider != null) {
			provider.stop(0);
			provider = null;
		}
	}

	@Test
	public void configurationsListTheNetwork() throws Exception {
		// Drops any user context a previous test left, so the configurations are listed without a
		// logged-in user.
		UserContextManager.clearContext();
		// Exactly one network is configured, and its values come from the test configuration.
		call(HttpMethod.GET, "/oauth2/configurations", null).andExpect(status().isOk())
				.andExpect(jsonPath("$.length()").value(1))
				.andExpect(jsonPath("$[0].network").value("google"))
				.andExpect(jsonPath("$[0].authUrl").value("http://localhost:8089/authorize"))
				.andExpect(jsonPath("$[0].clientId").value("jrs-local"))
				.andExpect(jsonPath("$[0].scopes[0]").value("profile"));
		// the network travels as a query parameter
		call(HttpMethod.GET, "/oauth2/byNetwork?network=google", null).andExpect(status().isOk())
				.andExpect(jsonPath("$.clientId").value("jrs-local"));
	}

	@Test
	public void associateLinksTheNetworkIdToTheCurrentUser() throws Exception {
		final IUser admin = asUser("admin");
		final String token = unique("token");
		final String externalId = unique("ext");
		// Registering the token makes the local provider answer it with externalId, which the link
		// must store for the admin.
		TOKENS.put(token, externalId);

		associate(token).andExpect(status().isOk());
		// The link is checked both ways: findUser by network and id yields the admin, and the
		// admin's oauthIds hold a google entry with that id.
		assertEquals(admin.getId(), userManager.findUser(UserNetwork.google, externalId).getId());
		assertTrue(userManager.getUser(admin.getId()).getOauthIds().stream()
				.anyMatch(l -> l.getUserNetwork() == UserNetwork.google && l.getOauthId().equals(externalId)));
	}

	@Test
	public void associateWithoutUserIsRefused() throws Exception {
		final String token = unique("token");
		TOKENS.put(token, unique("ext"));
		// Without a user context, associate must answer 401 through NoUserException.
		UserContextManager.clearContext();
		final MvcResult refused = associate(token).andExpect(status().isUnauthorized()).andReturn();
		assertThat(refused.getResolvedException(), instanceOf(NoUserException.class));
		// TOKENS.get(token) is the id the provider would have returned; no user may hold it after
		// the refusal.
		assertNull(userManager.findUser(UserNetwork.google, TOKENS.get(token)));
	}

	@Test
	public void socialLogInOfTheLinkedUser() throws Exception {
		final IUser admin = asUser("admin");
		final String token = unique("token");
		TOKENS.put(token, unique("ext"));
		associate(token).andExpect(status().isOk());
		// Cleared after linking, so authenticate alone must establish the admin again.
		UserContextManager.clearContext();

		socialLogIn(token).andExpect(jsonPath("$.authStatus").value("Authenticated"))
				.andExpect(jsonPath("$.userId").value(String.valueOf(admin.getId())));
		// A successful social log-in sets the context to the linked user's id.
		assertEquals(String.valueOf(admin.getId()), UserContextManager.getContext().getUserId());
		UserContextManager.clearContext();

		// a token the provider does not know, and one of a provider user linked to nobody
		socialLogIn(unique("unknown")).andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		final String unlinked = unique("token");
		TOKENS.put(unlinked, unique("ext"));
		// A token the provider knows but whose id is linked to no user fails too, and neither
		// failure leaves a user context.
		socialLogIn(unlinked).andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		assertNull(UserContextManager.getContext());
	}

	/** As the client's login dialog sends it: a SocialAuthenticationData */
	private ResultActions socialLogIn(final String token) throws Exception {
		// @type selects SocialAuthenticationData; refused log-ins also answer 200, with the
		// outcome in authStatus.
		return call(HttpMethod.POST, "/flexess/authenticate",
				"{\"@type\":\"SocialAuthenticationData\",\"authenticateObject\":{\"network\":\"google\",\"authenticationToken\":\"" + token + "\"}}")
				.andExpect(status().isOk());
	}

	private IUser asUser(final String name) {
		final IUser user = userManager.findUser(name);
		// Sets the context directly to the user's id and a one-element set holding the name,
		// without any log-in.
		UserContextManager.setContext(new UserContext(String.valueOf(user.getId()), Collections.singleton(name)));
		return user;
	}

	/** As the client sends it: the token as a text body */
	private ResultActions associate(final String token) throws Exception {
		// Uses mvc directly instead of call because the body is plain text, not JSON; the network
		// google travels in the path.
		return mvc.perform(post("/rest/oauth2/associateWithCurrentUser/google").servletPath("/rest").contentType(MediaType.TEXT_PLAIN).content(token));
	}
}
