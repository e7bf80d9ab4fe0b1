/*
 * Exercises the user services over a logged-in HTTP session, with send, login and body inherited.
 * One test checks that every call without a login answers 401. Another has the admin create,
 * update, list, page and delete users, including one created with a role through UserExtService.
 * The last has an ordinary user edit its own profile and password, get 403 on any admin operation,
 * and finally remove its own account. Each step depends on the state the earlier steps left in the
 * session and the store.
 */
package org.syravel.commons.gwt.server.rest;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.syravel.flexess.client.context.UserContextManager;

import com.jayway.jsonpath.JsonPath;

/**
 * Over HTTP: the users through UserService and UserExtService; what a user's roles do not allow is refused.
 */
public class UserRestTest extends SessionRestTest {

	@Test
	public void withoutUserEveryCallIsNoUser() throws Exception {
		send(HttpMethod.GET, "/UserService/getCurrentUserProfile", null).andExpect(status().isUnauthorized());
		send(HttpMethod.POST, "/UserExtService/r", "{}").andExpect(status().isUnauthorized());
		send(HttpMethod.DELETE, "/UserService/removeUser", null).andExpect(status().isUnauthorized());
	}

	@Test
	public void adminListsCreatesUpdatesAndDeletesUsers() throws Exception {
		login("admin", "admin");
		final String name = unique("crud");
		// The id of the new user is read from the response body and used below to update, filter
		// and delete it.
		final Number id = JsonPath.read(body(send(HttpMethod.PUT, "/UserService/c", user(null, name, "Ann", "")).andExpect(status().isOk())
				.andExpect(jsonPath("$.userName").value(name))), "$.id");
		// A second create with the same userName must fail with 400.
		send(HttpMethod.PUT, "/UserService/c", user(null, name, "Ann", "")).andExpect(status().isBadRequest());
		send(HttpMethod.POST, "/UserService/u", user(id, name, "Anna", "")).andExpect(status().isOk());
		// A second user is created with the role given as an object of id and modelId; the
		// response must list exactly the role id user.
		final Number extId = JsonPath.read(body(send(HttpMethod.PUT, "/UserExtService/c", user(null, name + "x", "Bob", "{\"id\":\"user\",\"modelId\":\"jrs\"}"))
				.andExpect(jsonPath("$.roles[*].id").value(equalTo(Arrays.asList("user"))))), "$.id");

		// The test expects an amount of 0 with offset 0 still to list both new users.
		send(HttpMethod.POST, "/UserExtService/r", "{\"offset\":0,\"amount\":0}").andExpect(jsonPath("$.total").isNumber())
				.andExpect(jsonPath("$.items[?(@.id == " + id + ")].firstName").value(hasItem("Anna")))
				.andExpect(jsonPath("$.items[?(@.id == " + id + ")].name").value(hasItem(name)))
				.andExpect(jsonPath("$.items[?(@.id == " + extId + ")].roles[*].id").value(hasItem("user")));
		// the lists show a user's name: its login name
		send(HttpMethod.POST, "/UserService/r", "{}").andExpect(jsonPath("$.items[?(@.id == " + id + ")].name").value(hasItem(name)));
		// The second item of the unpaged list is kept. Asking for offset 1 with amount 1 must
		// return exactly that item, so paging must follow the unpaged order.
		final Number second = JsonPath.read(body(send(HttpMethod.POST, "/UserService/r", "{}")), "$.items[1].id");
		send(HttpMethod.POST, "/UserService/r", "{\"offset\":1,\"amount\":1}").andExpect(jsonPath("$.offset").value(1))
				.andExpect(jsonPath("$.items.length()").value(1)).andExpect(jsonPath("$.items[0].id").value(second));

		// Both users are deleted in one call, each named by id only.
		send(HttpMethod.DELETE, "/UserService/d", "[{\"id\":" + id + "},{\"id\":" + extId + "}]").andExpect(status().isOk());
		send(HttpMethod.POST, "/UserService/r", "{}").andExpect(jsonPath("$.items[*].userName").value(not(hasItem(name))));
	}

	@Test
	public void aUserHandlesItsOwnAccountOnly() throws Exception {
		final String name = unique("self");
		// The user gets password pw and role user; its id is reused for the role escalation
		// attempt below.
		final long id = newUser(name, "pw", "user").getId();
		// The business type is saved as admin. The context is then cleared so that the login below
		// is the only identity on the thread.
		asAdmin();
		final String type = saveType("S").getCode();
		UserContextManager.clearContext();
		login(name, "pw").andExpect(jsonPath("$.authStatus").value("Authenticated"));

		send(HttpMethod.GET, "/UserExtService/getCurrentUser", null).andExpect(jsonPath("$.userName").value(name))
				.andExpect(jsonPath("$.roles[*].id").value(equalTo(Arrays.asList("user"))));
		send(HttpMethod.GET, "/UserService/getProfileTypes", null).andExpect(jsonPath("$[*].code").value(hasItem(type)));
		// Profile attributes are keyed by business type code; the saved value 42 must come back in
		// the response.
		send(HttpMethod.POST, "/UserService/updateProfile", "{\"userAttributes\":[{\"businessTypeCode\":\"" + type + "\",\"stringValue\":\"42\"}]}")
				.andExpect(jsonPath("$.userAttributes[0].stringValue").value("42"));
		send(HttpMethod.GET, "/UserService/getCurrentUserProfile", null).andExpect(jsonPath("$.user.userName").value(name))
				.andExpect(jsonPath("$.userAttributes[?(@.businessTypeCode == '" + type + "')].stringValue").value(hasItem("42")));

		// the old password goes in a header, out of the URL
		changePassword("wrong", "pw2").andExpect(status().isForbidden());
		// With the right old password pw the change to pw2 succeeds. UserExtService then sets pw3
		// without any old password, so pw2 must fail and pw3 must work.
		changePassword("pw", "pw2").andExpect(status().isOk());
		sendText("/UserExtService/changePassword", "pw3").andExpect(status().isOk());
		login(name, "pw2").andExpect(jsonPath("$.authStatus").value("BadCredentials"));
		login(name, "pw3").andExpect(jsonPath("$.authStatus").value("Authenticated"));

		// An ordinary user may not list users, create one, grant itself admin or delete the admin;
		// each attempt gets 403.
		send(HttpMethod.POST, "/UserService/r", "{}").andExpect(status().isForbidden());
		send(HttpMethod.PUT, "/UserService/c", user(null, unique("other"), "", "")).andExpect(status().isForbidden());
		send(HttpMethod.POST, "/UserExtService/u", user(id, name, "", "{\"id\":\"admin\",\"modelId\":\"jrs\"}")).andExpect(status().isForbidden());
		send(HttpMethod.DELETE, "/UserService/d", "[{\"id\":" + userManager.findUser("admin").getId() + "}]").andExpect(status().isForbidden());

		// The user removes its own account; afterwards the session has no user (401) and the store
		// no longer finds the name.
		send(HttpMethod.DELETE, "/UserService/removeUser", null).andExpect(status().isOk());
		send(HttpMethod.GET, "/UserService/getCurrentUser", null).andExpect(status().isUnauthorized());
		assertNull(userManager.findUser(name));
	}

	/**
	 * The request is built by hand to carry the oldPassword header. The servlet path /rest must
	 * match the URL prefix, and the session keeps the login.
	 */
	private ResultActions changePassword(final String oldPassword, final String password) throws Exception {
		return mvc.perform(post("/rest/UserService/changePassword").servletPath("/rest").session(session).header("oldPassword", oldPassword)
				.contentType(MediaType.TEXT_PLAIN).content(password));
	}

	/**
	 * The id is left out when null, as for creates. The email is derived from the name, and roles
	 * is pasted as raw JSON between the brackets, so "" gives an empty array.
	 */
	private static String user(final Number id, final String name, final String firstName, final String roles) {
		return "{" + (id == null ? "" : "\"id\":" + id + ",") + "\"userName\":\"" + name + "\",\"email\":\"" + name + "@example.org\",\"firstName\":\"" + firstName
				+ "\",\"roles\":[" + roles + "]}";
	}
}
