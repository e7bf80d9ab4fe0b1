/*
 * Checks the roles that the admin, system and anonymous users hold after start-up, read through
 * IUserRolesService as model/role strings, and that a method marked @Runas runs under the named
 * user. SystemJob is created through the application context's bean factory, not with new.
 */
package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.flexess.aop.Runas;
import org.syravel.commons.flexess.datacreator.AbstractServerDataCreator;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.services.IUserRolesService;

/**
 * The roles the data creator granted at start-up, and @Runas (a user's roles over HTTP: RolesRestTest).
 */
public class RolesTest extends FlexessTest {

	@Autowired
	private IUserRolesService userRoles;

	@Test
	public void dataCreatorGrantedAdminSystemAndAnonymousRoles() {
		assertEquals("[jrs/admin]", roles(String.valueOf(userManager.findUser("admin").getId())));
		assertEquals("[jrs/system]", roles(String.valueOf(userManager.findUser("system").getId())));
		assertEquals("[jrs/anonymous]", roles(AbstractServerDataCreator.ANONYMOUS_USER_ID));
	}

	@Test
	public void runasRunsAsTheUserAndRestoresTheCaller() {
		final SystemJob job = controller(SystemJob.class);
		assertEquals(String.valueOf(userManager.findUser("system").getId()), job.currentUser());
		// The context is null again after the call, as it was before it, since FlexessTest clears
		// it before each test.
		assertNull(UserContextManager.getContext());
	}

	private String roles(final String userId) {
		// Joins the role strings into one list string such as [jrs/admin].
		return userRoles.getUserRoles(userId).stream().map(IRoleMetaInfo::toString).collect(Collectors.toList()).toString();
	}

	/** A system job */
	public static class SystemJob {

		@Runas(userName = "system")
		public String currentUser() {
			return UserContextManager.getContext().getUserId();
		}
	}
}
