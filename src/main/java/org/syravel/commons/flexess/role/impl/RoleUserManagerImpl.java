/*
 * Service implementing RoleUserManager by passing each call unchanged to RoleUserDao. The
 * class-level @Transactional runs every public method inside a Spring transaction, which the DAO's
 * EntityManager merge and remove calls need.
 */
package org.syravel.commons.flexess.role.impl;

import java.util.List;
import java.util.Optional;

import org.syravel.commons.flexess.role.dao.RoleUserDao;
import org.syravel.flexess.core.RoleUserManager;
import org.syravel.flexess.core.model.IUserRole;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class RoleUserManagerImpl implements RoleUserManager {

	@Autowired
	private RoleUserDao roleUserDao;

	@Override
	public void addUserRole(IUserRole role) {
		roleUserDao.addUserRole(role);
	}

	@Override
	public Optional<IUserRole> findRole(String userId, String roleID) {
		return roleUserDao.findRole(userId, roleID);
	}

	@Override
	public void removeUserRole(String userID, String roleID) {
		// Does nothing when the user does not hold the role.
		roleUserDao.removeUserRole(userID, roleID);
	}

	@Override
	public List<IUserRole> getRolesByUser(String userId) {
		return roleUserDao.getRolesByUser(userId);
	}

	@Override
	public List<IUserRole> getAll() {
		return roleUserDao.getAll();
	}

	@Override
	public List<IUserRole> getUsersByRole(String roleID) {
		return roleUserDao.getUsersByRole(roleID);
	}
}
