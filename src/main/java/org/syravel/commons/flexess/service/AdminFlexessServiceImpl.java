/*
 * REST controller for Flexess role administration. It lists all roles as paged GWT models and
 * reads or replaces the roles assigned to one user. Assignment work goes to GwtFlexessUtils and
 * role conversion to RoleAdapter.
 */
package org.syravel.commons.flexess.service;

import java.util.List;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.flexess.shared.service.AdminFlexessService;
import org.syravel.commons.gwt.server.rest.AbstractDomainControler;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.flexess.core.services.IRoleService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdminFlexessServiceImpl extends AbstractDomainControler<RoleModel> implements AdminFlexessService {

	/**
	 * The qualifier selects the core role service bean by name, so this must match the bean
	 * definition.
	 */
	@Autowired
	@Qualifier("flexess_core_roleService")
	private IRoleService roleService;

	@Autowired
	private RoleAdapter roleAdapter;

	@Autowired
	private GwtFlexessUtils adminFlexessUtils;

	@RequestMapping(value = "/flexessadmin/r", method = RequestMethod.POST)//$NON-NLS-1$
	@Override
	public PageLoadResultBean<RoleModel> getAll(@RequestBody final PageCrudRestLoadConfigBean<RoleModel> config) {
		// Loads every role from the role service and passes the list, with the RoleAdapter
		// conversion, to the inherited getAll to build the page result.
		return getAll(roleService.getRoles(), r -> roleAdapter.toGwt(r));
	}

	@RequestMapping(value = "/flexessadmin/d", method = RequestMethod.DELETE)//$NON-NLS-1$
	public void remove(@RequestBody final List<RoleModel> models) {
		throw new UnsupportedOperationException();
	}

	@RequestMapping(value = "/flexessadmin/u", method = RequestMethod.POST)//$NON-NLS-1$
	@Override
	public void update(@RequestBody final RoleModel model) {
		throw new UnsupportedOperationException();
	}

	@RequestMapping(value = "/flexessadmin/c", method = RequestMethod.PUT)//$NON-NLS-1$
	@Override
	public RoleModel create(@RequestBody final RoleModel prototype) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The user id comes from the "user" query parameter, and each assigned role is returned as a
	 * RoleModel.
	 */
	@RequestMapping(value = "/flexessadmin/getGwtUserRoles", method = RequestMethod.GET)
	public List<RoleModel> getGwtUserRoles(@RequestParam("user") final String userId) {
		return adminFlexessUtils.getGwtUserRoles(userId);
	}

	/**
	 * The path variable is named userName but is passed on as the user id. The body is the
	 * complete desired role set, not a delta: assigned roles missing from it are removed and new
	 * ones are added.
	 */
	@RequestMapping(value = "/flexessadmin/updateRoles/{userName}", method = RequestMethod.POST)
	public void updateRoles(@PathVariable("userName") final String userId, @RequestBody final List<RoleModel> roles) {
		adminFlexessUtils.updateRoles(userId, roles);
	}

}
