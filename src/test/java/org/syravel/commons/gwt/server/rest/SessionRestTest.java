package org.syravel.commons.gwt.server.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import java.io.UnsupportedEncodingException;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.request.SessionScope;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.flexess.web.filter.UserContextFilter;
import org.syravel.flexess.client.IAuthorizationManager;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.core.services.IRoleService;
import org.syravel.flexess.core.services.IUserRolesService;

/**
 * Calls the REST layer through the UserContextFilter, as web.xml maps it, in the test's session: the user
 * context lives in the session between the calls. Each test starts without a user.
 */
public abstract class SessionRestTest extends RestTest {

	@Autowired
	private ApplicationContext root;

	@Autowired
	private UserContextFilter userContextFilter;

	@Autowired
	protected IUserManager userManager;

	@Autowired
	private IRoleService roleService;

	@Autowired
	private IUserRolesService userRoles;

	@Autowired
	private IAuthorizationManager authorizationManager;

	protected MockHttpSession session;

	@Before
	public void inSession() {
		// The context is per thread, and MockMvc runs each request on the test's thread. Clearing
		// it here makes each test start without a user, whatever an earlier test left.
		UserContextManager.clearContext();
		((ConfigurableApplicationContext) root).getBeanFactory().registerScope("session", new SessionScope());
		// Replaces the mvc of setUpMvc, which has no filter. JUnit runs the superclass's @Before
		// first, so servletContext is already built here.
		mvc = MockMvcBuilders.webAppContextSetup(servletContext).addFilters(userContextFilter).build();
		// A new session per test: no user context is carried over from the calls of another test.
		session = new MockHttpSession();
	}

	/** Logs in as a user without roles while no default role is set (defaultRole empty): not enrolled */
	protected ResultActions loginWithoutDefaultRole(final String name, final String password) throws Exception {
		// With no roles and no default role, the user's context holds no roles, which is what
		// makes it not enrolled.
		authorizationManager.setDefaultRole(null);
		try {
			return login(name, password);
		} finally {
			// Restored even when the log-in throws, since the other tests expect users without
			// roles to get "user".
			authorizationManager.setDefaultRole("user");
		}
	}

	/** A call of /rest + path in the session, with a JSON body when one is given */
	protected ResultActions send(final HttpMethod method, final String path, final String json) throws Exception {
		return mvc.perform(request(method, "/rest" + path).servletPath("/rest").session(session).contentType(MediaType.APPLICATION_JSON).content(json == null ? "" : json));
	}

	/** A POST of /rest + path in the session with a text body, as a String parameter travels */
	protected ResultActions sendText(final String path, final String text) throws Exception {
		return mvc.perform(request(HttpMethod.POST, "/rest" + path).servletPath("/rest").session(session).contentType(MediaType.TEXT_PLAIN).content(text));
	}

	/** The password log-in; the answer is the AuthData */
	protected ResultActions login(final String name, final String password) throws Exception {
		// The name and password go into the JSON as they are, so they must hold no quote or
		// backslash.
		return send(HttpMethod.POST, "/flexess/authenticate", "{\"@type\":\"PasswordAuthenticationData\",\"userName\":\"" + name + "\",\"password\":\"" + password + "\"}");
	}

	protected static String body(final ResultActions result) throws UnsupportedEncodingException {
		return result.andReturn().getResponse().getContentAsString();
	}

	/** A new user with its password, e-mail name@example.org and the given roles of the model jrs */
	protected IUser newUser(final String name, final String password, final String... roles) throws Exception {
		final IUser user = userManager.registerNewUser(name, name + "@example.org", password);
		for (final String role : roles) {
			// Roles are granted by the user's id as a String. get() throws when the model jrs has
			// no role of that id.
			userRoles.addUserRole(String.valueOf(user.getId()), roleService.getRole("jrs", role).get());
		}
		// Leaves the thread without a user context, whatever registering and granting set. The
		// next call runs as nobody until a log-in.
		UserContextManager.clearContext();
		return user;
	}
}
