/*
 * Persists one link between a user id and a role id as a JPA entity, with both columns non-null.
 * It has four named queries: all links, the links of one role, the links of one user, and the link
 * for one user and role pair. The query names are RoleUserDao constants, so that DAO can run the
 * queries by name.
 */
package org.syravel.commons.flexess.role.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

import org.syravel.commons.base.domain.ExtDomainJpa;
import org.syravel.commons.flexess.role.dao.RoleUserDao;
import org.syravel.flexess.core.model.IUserRole;

/**
 * A user holding a role; the queries are the ones {@link RoleUserDao} names.
 */
@Entity
@NamedQueries({
		// The JPQL uses the entity name UserRole and the field names userId and roleId, so
		// renaming any of them means changing these strings too.
		@NamedQuery(name = RoleUserDao.USER_ROLE_ALL, query = "select r from UserRole r"), //$NON-NLS-1$
		@NamedQuery(name = RoleUserDao.USER_ROLE_FIND_BY_ROLE, query = "select r from UserRole r where r.roleId = :roleId"), //$NON-NLS-1$
		@NamedQuery(name = RoleUserDao.USER_ROLE_FIND_BY_USER, query = "select r from UserRole r where r.userId = :userId"), //$NON-NLS-1$
		@NamedQuery(name = RoleUserDao.USER_ROLE_FIND, query = "select r from UserRole r where r.userId = :userId and r.roleId = :roleId") //$NON-NLS-1$
})
public class UserRole extends ExtDomainJpa implements IUserRole {

	private static final long serialVersionUID = 1L;

	@Column(nullable = false)
	private String userId;

	@Column(nullable = false)
	private String roleId;

	@Override
	public String getUserId() {
		return userId;
	}

	public void setUserId(final String _userId) {
		userId = _userId;
	}

	@Override
	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(final String _roleId) {
		roleId = _roleId;
	}
}
