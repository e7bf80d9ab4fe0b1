/*
 * GWT asynchronous interface for business type models, extending the generic domain service with a
 * lookup by code.
 */
package org.syravel.commons.gwt.shared.service.ref;

import com.google.gwt.user.client.rpc.AsyncCallback;

import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;
import org.syravel.commons.gwt.shared.service.IDomainServiceAsync;

public interface RefServiceAsync extends IDomainServiceAsync<BusinessTypeModel> {
    /**
     * Returns nothing directly; the found model is delivered later to the callback.
     */
    void getByCode (String code, AsyncCallback<BusinessTypeModel> callback);
}
