/*
 * Asynchronous GWT RPC interface for role administration, adding per-user role reads and updates
 * to the inherited role CRUD calls.
 */
package org.syravel.commons.gwt.flexess.shared.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.shared.service.ICrudDomainServiceAsync;

public interface AdminFlexessServiceAsync extends ICrudDomainServiceAsync<RoleModel> {

	void getGwtUserRoles(String userId, AsyncCallback<List<RoleModel>> callback);

	/**
	 * Void callback type: only completion or failure is reported.
	 */
	void updateRoles(String userId, List<RoleModel> roles, AsyncCallback<Void> callback);

}
