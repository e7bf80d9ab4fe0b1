/*
 * Declares the GWT RPC contract, served at the relative path adminFlexessService.gwt, for role
 * administration: the inherited CRUD operations on RoleModel plus reading and replacing one user's
 * roles.
 */
package org.syravel.commons.gwt.flexess.client.service;

import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

import org.syravel.commons.gwt.client.service.ICrudDomainService;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;

@RemoteServiceRelativePath("adminFlexessService.gwt")
public interface AdminFlexessService extends ICrudDomainService<RoleModel> {

	List<RoleModel> getGwtUserRoles(String user);

	void updateRoles(String user, List<RoleModel> roles);
}
