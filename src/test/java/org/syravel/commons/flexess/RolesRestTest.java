/*
 * Over HTTP as admin, lists the roles of model jrs and changes a fresh user's roles, each update
 * replacing the whole set. Swapping the session field lets the test log in as the new user and
 * then return to the admin session.
 */
package org.syravel.commons.flexess;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.CoreMatchers.everyItem;
import static org.hamcrest.CoreMatchers.is;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpSession;
import org.syravel.commons.gwt.server.rest.SessionRestTest;

/**
 * Over HTTP: the roles of the configured model, a user's roles read and changed.
 */
public class RolesRestTest extends SessionRestTest {

	@Test
	public void listsAndUpdatesTheRolesOfAUser() throws Exception {
		login("admin", "admin");
		// Role ids come in the order admin, system, user, anonymous, and all belong to model jrs.
		send(HttpMethod.POST, "/flexessadmin/r", "{}").andExpect(status().isOk())
				.andExpect(jsonPath("$.items[*].id").value(equalTo(Arrays.asList("admin", "system", "user", "anonymous"))))
				.andExpect(jsonPath("$.items[*].modelId").value(everyItem(is("jrs"))))
				.andExpect(jsonPath("$.items[0].name").value("Administrator"));

		final String name = unique("promoted");
		final String userId = String.valueOf(newUser(name, "pw").getId());
		// A user from newUser starts with no roles, so the answer is an empty JSON array.
		send(HttpMethod.GET, "/flexessadmin/getGwtUserRoles?user=" + userId, null).andExpect(content().string("[]"));

		// With admin granted, the user can now log in with an ordinary log-in.
		send(HttpMethod.POST, "/flexessadmin/updateRoles/" + userId, "[{\"id\":\"admin\",\"modelId\":\"jrs\"}]").andExpect(status().isOk());
		send(HttpMethod.GET, "/flexessadmin/getGwtUserRoles?user=" + userId, null).andExpect(jsonPath("$[*].id").value(equalTo(Arrays.asList("admin"))));
		final MockHttpSession admin = session;
		session = new MockHttpSession();
		login(name, "pw").andExpect(jsonPath("$.authStatus").value("Authenticated"));

		session = admin;
		// The update replaces the set: afterwards only user is listed, and the empty array below
		// clears it.
		send(HttpMethod.POST, "/flexessadmin/updateRoles/" + userId, "[{\"id\":\"user\",\"modelId\":\"jrs\"}]");
		send(HttpMethod.GET, "/flexessadmin/getGwtUserRoles?user=" + userId, null).andExpect(jsonPath("$[*].id").value(equalTo(Arrays.asList("user"))));
		send(HttpMethod.POST, "/flexessadmin/updateRoles/" + userId, "[]");
		send(HttpMethod.GET, "/flexessadmin/getGwtUserRoles?user=" + userId, null).andExpect(content().string("[]"));
		// A new session so this log-in is not the admin's; with no roles left it gives NotEnroled.
		session = new MockHttpSession();
		loginWithoutDefaultRole(name, "pw").andExpect(jsonPath("$.authStatus").value("NotEnroled"));
	}
}
