/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.services;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.syravel.flexess.core.RoleUserManager;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.model.IUserRole;
import org.syravel.flexess.core.model.ObjectNotFoundException;

/**
 * Stores the grants through the program's {@link RoleUserManager}; a grant's role id is
 * "model id/role id", as equal role ids in different models are different roles.
 */
public class UserRolesService implements IUserRolesService {

	private static final char SEPARATOR = '/';

	private IRoleService roleService;

	private RoleUserManager roleUserManager;

	@Override
	public List<IRoleMetaInfo> getUserRoles(String userId) {
		return roleUserManager.getRolesByUser(userId).stream().map(r -> findRole(r.getRoleId())).filter(Optional::isPresent).map(Optional::get)
				.collect(Collectors.toList());
	}

	@Override
	public void addUserRole(String userId, IRoleMetaInfo role) {
		final String roleId = key(role);
		roleUserManager.addUserRole(new IUserRole() {

			@Override
			public String getUserId() {
				return userId;
			}

			@Override
			public String getRoleId() {
				return roleId;
			}
		});
	}

	@Override
	public void removeUserRole(String userId, IRoleMetaInfo role) {
		roleUserManager.removeUserRole(userId, key(role));
	}

	@Override
	public Collection<String> getUserIds(IRoleMetaInfo role) {
		return roleUserManager.getUsersByRole(key(role)).stream().map(IUserRole::getUserId).collect(Collectors.toList());
	}

	private static String key(IRoleMetaInfo role) {
		return role.getModelId() + SEPARATOR + role.getId();
	}

	/** @return the role of a stored key, empty when its model or role is no longer configured */
	private Optional<IRoleMetaInfo> findRole(String key) {
		int i = key.indexOf(SEPARATOR);
		try {
			return i < 0 ? Optional.empty() : roleService.getRole(key.substring(0, i), key.substring(i + 1));
		} catch (ObjectNotFoundException e) {
			return Optional.empty();
		}
	}

	public void setRoleService(IRoleService roleService) {
		this.roleService = roleService;
	}

	public void setRoleUserManager(RoleUserManager roleUserManager) {
		this.roleUserManager = roleUserManager;
	}
}
