/*
 * Asynchronous counterpart of the admin role RPC interface used on the GWT client; each call
 * mirrors a synchronous method and delivers its result, or Void, through an AsyncCallback.
 */
package org.syravel.commons.gwt.flexess.client.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.client.service.ICrudDomainServiceAsync;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;

public interface AdminFlexessServiceAsync extends ICrudDomainServiceAsync<RoleModel> {

	void getGwtUserRoles(String user, AsyncCallback<List<RoleModel>> callback);

	void updateRoles(String user, List<RoleModel> roles, AsyncCallback<Void> callback);
}
