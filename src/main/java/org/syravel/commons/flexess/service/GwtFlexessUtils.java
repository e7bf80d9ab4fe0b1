/*
 * Reads and replaces a user's role assignments through the user-roles service, converting roles
 * with RoleAdapter. updateRoles works as a sync: it copies the requested list, walks the current
 * assignments to drop still-requested roles from the copy and unassign the rest, then assigns
 * whatever remains in the copy.
 */
package org.syravel.commons.flexess.service;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import one.util.streamex.StreamEx;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.flexess.core.model.IRoleMetaInfo;
import org.syravel.flexess.core.services.IUserRolesService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class GwtFlexessUtils {

	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	@Autowired
	@Qualifier("flexess_core_userRoles")
	private IUserRolesService userRolesService;

	@Autowired
	private RoleAdapter adapter;

	public GwtFlexessUtils() {

	}

	@Nonnull
	public List<RoleModel> getGwtUserRoles(@Nonnull final String userId) {
		return StreamEx.of(userRolesService.getUserRoles(userId)).map(adapter::toGwt).toList();
	}

	public void updateRoles(@Nonnull final String userId, @Nonnull final List<RoleModel> roles) {
		// A copy is used so the caller's list is left unchanged while matched entries are removed.
		final List<RoleModel> rolesToProcess = new LinkedList<>(roles);
		// This must run before addNew so roles already assigned are not added again. Example:
		// assigned {A,B} and requested {B,C}: B leaves the copy, A is unassigned, then C is added.
		processedUnchangedAndRemoved(userId, rolesToProcess);
		addNew(userId, rolesToProcess);
	}

	private void addNew(final String userId, final List<RoleModel> roles) {
		StreamEx.of(roles).forEach(r -> userRolesService.addUserRole(userId, adapter.toDomain(r)));
	}

	// Drops already assigned roles from the list and removes assignments that are no longer requested
	private void processedUnchangedAndRemoved(@Nonnull final String userId, @Nonnull final List<RoleModel> roles) {
		final List<IRoleMetaInfo> userRoles = userRolesService.getUserRoles(userId);
		for (final IRoleMetaInfo userRole : userRoles) {
			final Optional<RoleModel> role = findRole(roles, userRole);
			if (role.isPresent()) {
				roles.remove(role.get());
			} else {
				userRolesService.removeUserRole(userId, userRole);
			}
		}
	}

	private static Optional<RoleModel> findRole(final List<RoleModel> roles, final IRoleMetaInfo role) {
		// A match needs both the role id and the model id, so the same role id under another model
		// counts as a different role.
		return StreamEx.of(roles).parallel().findAny(r -> role.getId().equals(r.getId()) && role.getModelId().equals(r.getModelId()));
	}

}
