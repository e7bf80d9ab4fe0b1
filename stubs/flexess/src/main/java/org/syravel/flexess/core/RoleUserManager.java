/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core;

import java.util.List;
import java.util.Optional;

import org.syravel.flexess.core.model.IUserRole;

/**
 * Where the program stores which user holds which role.
 */
public interface RoleUserManager {

	void addUserRole(IUserRole role);

	Optional<IUserRole> findRole(String userId, String roleId);

	void removeUserRole(String userId, String roleId);

	List<IUserRole> getRolesByUser(String userId);

	List<IUserRole> getAll();

	List<IUserRole> getUsersByRole(String roleId);
}
