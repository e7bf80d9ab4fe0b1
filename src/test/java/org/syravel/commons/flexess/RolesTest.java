package org.syravel.commons.flexess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.flexess.aop.Runas;
import org.syravel.commons.flexess.datacreator.AbstractServerDataCreator;
import org.syravel.commons.flexess.service.AdminFlexessServiceImpl;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.flexess.shared.service.FlexessService.AuthStatus;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.services.IUserRolesService;

/**
 * Jobs 5 and 9: the roles of the configured model, a user's roles read and changed, the roles the data creator
 * granted at start-up, and @Runas.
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
	public void listsAndUpdatesTheRolesOfAUser() throws Exception {
		final AdminFlexessServiceImpl admin = controller(AdminFlexessServiceImpl.class);
		final List<RoleModel> all = admin.getAll(new PageCrudRestLoadConfigBean<RoleModel>()).getItems();
		assertEquals("[admin, system, user, anonymous]", all.stream().map(RoleModel::getId).collect(Collectors.toList()).toString());
		assertTrue(all.stream().allMatch(r -> "jrs".equals(r.getModelId())));
		assertEquals("Administrator", all.get(0).getName());

		final String name = unique("promoted");
		final String userId = String.valueOf(newUser(name, "pw").getId());
		assertTrue(admin.getGwtUserRoles(userId).isEmpty());

		admin.updateRoles(userId, all.subList(0, 1));
		assertEquals("admin", admin.getGwtUserRoles(userId).get(0).getId());
		assertEquals(AuthStatus.Authenticated, login(name, "pw").getAuthStatus());

		admin.updateRoles(userId, all.subList(2, 3));
		assertEquals("[jrs/user]", roles(userId));
		admin.updateRoles(userId, Collections.emptyList());
		assertEquals("[]", roles(userId));
		UserContextManager.clearContext();
		assertEquals(AuthStatus.NotEnroled, login(name, "pw").getAuthStatus());
	}

	@Test
	public void runasRunsAsTheUserAndRestoresTheCaller() {
		final SystemJob job = controller(SystemJob.class);
		assertEquals(String.valueOf(userManager.findUser("system").getId()), job.currentUser());
		assertNull(UserContextManager.getContext());
	}

	private String roles(final String userId) {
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
