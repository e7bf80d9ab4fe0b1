/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.services;

import java.util.List;
import java.util.Optional;

import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.model.ObjectNotFoundException;

/**
 * The roles of the authorization models.
 */
public interface IRoleService {

	/**
	 * @return the role, empty when the model has no such role
	 * @throws ObjectNotFoundException when there is no such model
	 */
	Optional<IRoleMetaInfo> getRole(String modelId, String roleId) throws ObjectNotFoundException;

	/** @return the roles of every model */
	List<IRoleMetaInfo> getRoles();
}
