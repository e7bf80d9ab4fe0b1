/*
 * Server side of the role administration RPC, with its collaborators injected by Spring. Listing
 * roles reads every role from the core role service and converts each one through RoleAdapter.
 * Reading and replacing one user's roles are passed straight to GwtFlexessUtils, so any rules
 * about them live there. Single-model update, create and removal throw
 * UnsupportedOperationException, so through this service roles can only be listed and assigned to
 * users.
 */
package org.syravel.commons.gwt.flexess.server.service;

import java.util.Collection;
import java.util.List;

import one.util.streamex.StreamEx;

import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.client.service.WrongConfigException;
import org.syravel.commons.gwt.flexess.client.service.AdminFlexessService;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;
import org.syravel.flexess.core.services.IRoleService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class AdminFlexessServiceImpl implements AdminFlexessService {

	/**
	 * Resolved by the bean name flexess_core_roleService, so a context holding several
	 * IRoleService beans still injects this one.
	 */
	@Autowired
	@Qualifier("flexess_core_roleService")
	private IRoleService roleService;

	@Autowired
	private RoleAdapter adapter;

	@Autowired
	private GwtFlexessUtils adminFlexessUtils;

	@Override
	public void update(final RoleModel model) {
		throw new UnsupportedOperationException();
	}

	@Override
	public RoleModel create(final RoleModel prototype) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<RoleModel> getAll(final CrudLoadConfig<RoleModel> config) throws WrongConfigException, NoUserException {
		return StreamEx.of(roleService.getRoles()).map(r -> adapter.toGwt(r)).toList();
	}

	public void remove(final Collection<RoleModel> models) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<RoleModel> getGwtUserRoles(final String user) {
		return adminFlexessUtils.getGwtUserRoles(user);
	}

	@Override
	public void updateRoles(final String user, final List<RoleModel> roles) {
		adminFlexessUtils.updateRoles(user, roles);
	}

}
