package org.syravel.commons.gwt.flexess.client.service;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.flexess.shared.service.AdminFlexessService;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;

/**
 * The remote Flexess REST service
 *
 */
public interface AdminFlexessRestService extends AdminFlexessService, DirectRestService {

	/**
	 * Create uses PUT while update uses POST; client and server must agree on these verbs.
	 */
	@Override
	@PUT
	@Path("/rest/flexessadmin/c")
	RoleModel create(RoleModel value);

	@Override
	@POST
	@Path("/rest/flexessadmin/r")
	PageLoadResultBean<RoleModel> getAll(PageCrudRestLoadConfigBean<RoleModel> config);

	@Override
	@POST
	@Path("/rest/flexessadmin/u")
	void update(RoleModel value);

	/**
	 * Remove takes a list in the request body, so one call deletes several roles.
	 */
	@DELETE
	@Path("/rest/flexessadmin/d")
	void remove(List<RoleModel> values);

	/**
	 * A GET carries no body, so the user id goes as the query parameter "user".
	 */
	@GET
	@Path("/rest/flexessadmin/getGwtUserRoles")
	List<RoleModel> getGwtUserRoles(@QueryParam("user") String userId);

	/**
	 * The user id goes in the URL path and the replacement role list goes in the body.
	 */
	@POST
	@Path("/rest/flexessadmin/updateRoles/{userName}")
	void updateRoles(@PathParam("userName") String userId, List<RoleModel> roles);

}
