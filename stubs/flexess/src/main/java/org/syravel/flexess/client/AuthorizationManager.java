/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client;

import java.security.AccessControlException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.syravel.flexess.client.context.IUserContext;
import org.syravel.flexess.client.context.UserContext;
import org.syravel.flexess.client.context.UserContextManager;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.services.IUserRolesService;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Permissions come from the program's configuration: role -> protected object -> operations ("*" is any).
 * An object is named by itself when it is a String, else by its class's simple name. A thread without a
 * context acts as the anonymous role. A user's roles are the ids of the roles it holds (in any model),
 * else the default role if one is set.
 */
public class AuthorizationManager implements IAuthorizationManager {

	public static final String ANY = "*";

	private Map<String, Map<String, Set<String>>> permissions = Collections.emptyMap();

	private String anonymousRole = "anonymous";

	private String defaultRole;

	private IUserRolesService userRolesService;

	@Override
	public void check(Object object, String operation) {
		String name = object instanceof String ? (String) object : object == null ? ANY : object.getClass().getSimpleName();
		for (String role : getRoles(UserContextManager.getContext())) {
			Map<String, Set<String>> objects = permissions.getOrDefault(role, Collections.emptyMap());
			if (allows(objects.get(name), operation) || allows(objects.get(ANY), operation)) {
				return;
			}
		}
		throw new AccessControlException("Operation " + operation + " on " + name + " is not allowed");
	}

	protected Set<String> getRoles(IUserContext context) {
		if (context instanceof UserContext) {
			return ((UserContext) context).getRoles();
		}
		return Collections.singleton(anonymousRole);
	}

	private static boolean allows(Set<String> operations, String operation) {
		return operations != null && (operations.contains(operation) || operations.contains(ANY));
	}

	@Override
	public void initUserContext(String userId) {
		Set<String> roles = userRolesService.getUserRoles(userId).stream().map(IRoleMetaInfo::getId).collect(Collectors.toSet());
		if (roles.isEmpty() && defaultRole != null) {
			roles = Collections.singleton(defaultRole);
		}
		UserContextManager.setContext(new UserContext(userId, roles));
	}

	@Override
	public boolean isEnrolled() {
		IUserContext context = UserContextManager.getContext();
		return context instanceof UserContext && !((UserContext) context).getRoles().isEmpty();
	}

	@Override
	public void setDefaultRole(String roleId) {
		this.defaultRole = roleId;
	}

	@Override
	public IUserContext updateUserContext(IUserContext context) {
		initUserContext(context.getUserId());
		return UserContextManager.getContext();
	}

	/**
	 * @param permissions
	 *            role -> object -> operations; an entry may list several operations separated by commas
	 */
	public void setPermissions(Map<String, Map<String, Set<String>>> permissions) {
		Map<String, Map<String, Set<String>>> result = new HashMap<>();
		permissions.forEach((role, objects) -> {
			Map<String, Set<String>> roleObjects = new HashMap<>();
			objects.forEach((object, operations) -> roleObjects.put(object,
					operations.stream().flatMap(o -> Arrays.stream(o.split(","))).map(String::trim).collect(Collectors.toSet())));
			result.put(role, roleObjects);
		});
		this.permissions = result;
	}

	public void setAnonymousRole(String anonymousRole) {
		this.anonymousRole = anonymousRole;
	}

	/** The grants of the users; set from the context, as the permissions stay the program's configuration */
	@Autowired
	public void setUserRolesService(IUserRolesService userRolesService) {
		this.userRolesService = userRolesService;
	}
}
