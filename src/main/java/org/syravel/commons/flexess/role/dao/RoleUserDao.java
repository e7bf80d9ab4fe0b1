/*
 * JPA repository for user-role links. Each query is a named query selected by one of the constants
 * and bound by userId and/or roleId parameters. Writes go through merge after any IUserRole is
 * converted to the UserRole entity, and removal looks the link up first.
 */
package org.syravel.commons.flexess.role.dao;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.syravel.commons.flexess.role.model.UserRole;
import org.syravel.flexess.core.model.IUserRole;
import org.springframework.stereotype.Repository;

@Repository
public class RoleUserDao {

	public static final String USER_ROLE_ALL = "UserRole.all";

	public static final String USER_ROLE_FIND_BY_ROLE = "UserRole.findByRole";

	public static final String USER_ROLE_FIND_BY_USER = "UserRole.findByUser";

	public static final String USER_ROLE_FIND = "UserRole.find";

	@PersistenceContext
	protected EntityManager em;

	public void addUserRole(IUserRole role) {
		em.merge(transform(role));
	}

	/**
	 * Entities are passed through unchanged. Any other implementation is copied into a new
	 * UserRole holding its role and user ids, so merge always receives the entity type.
	 */
	private static UserRole transform(IUserRole role) {
		if (role instanceof UserRole) {
			return (UserRole) role;
		}
		UserRole result = new UserRole();
		result.setRoleId(role.getRoleId());
		result.setUserId(role.getUserId());
		return result;
	}

	@Nonnull
	public Optional<IUserRole> findRole(@Nonnull String userId, @Nonnull String roleId) {
		List<IUserRole> list = em.createNamedQuery(USER_ROLE_FIND, IUserRole.class).setParameter("userId", userId).setParameter("roleId", roleId).getResultList();
		// With duplicate rows, any one match is returned. With none, the result is empty.
		return list.stream().findAny();
	}

	public void removeUserRole(String userId, String roleId) {
		// When no link matches, nothing is removed and no exception is raised.
		findRole(userId, roleId).ifPresent(em::remove);
	}

	@Nonnull
	public List<IUserRole> getRolesByUser(String userId) {
		return em.createNamedQuery(USER_ROLE_FIND_BY_USER, IUserRole.class).setParameter("userId", userId).getResultList();
	}

	@Nonnull
	public List<IUserRole> getAll() {
		return em.createNamedQuery(USER_ROLE_ALL, IUserRole.class).getResultList();
	}

	@Nonnull
	public List<IUserRole> getUsersByRole(String roleID) {
		return em.createNamedQuery(USER_ROLE_FIND_BY_ROLE, IUserRole.class).setParameter("roleId", roleID).getResultList();
	}

}
