/*
 * Admin contract for roles: it inherits paged CRUD over RoleModel from PageCrudDomainRestService
 * and adds reading and updating the roles of a single user. The constants give the service and
 * method paths for the REST mapping.
 */
package org.syravel.commons.gwt.flexess.shared.service;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

public interface AdminFlexessService extends PageCrudDomainRestService<PageCrudRestLoadConfigBean<RoleModel>, RoleModel> {

	String SRV_PATH = "/flexessadmin"; //$NON-NLS-1$
	String M_R_BY_USER = "/getGwtUserRoles"; //$NON-NLS-1$
	String M_U_BY_USER = "/updateRoles/{userName}"; //$NON-NLS-1$

	@Nonnull
	List<RoleModel> getGwtUserRoles(@Nonnull String userId);

	void updateRoles(@Nonnull String userId, @Nonnull List<RoleModel> roles);

}
