/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.services;

import java.util.Collection;
import java.util.List;

import org.syravel.flexess.core.model.IRoleMetaInfo;

/**
 * Which user holds which role.
 */
public interface IUserRolesService {

	/** @return the roles the user holds (in any model) */
	List<IRoleMetaInfo> getUserRoles(String userId);

	void addUserRole(String userId, IRoleMetaInfo role);

	void removeUserRole(String userId, IRoleMetaInfo role);

	/** @return the ids of the users holding the role */
	Collection<String> getUserIds(IRoleMetaInfo role);
}
