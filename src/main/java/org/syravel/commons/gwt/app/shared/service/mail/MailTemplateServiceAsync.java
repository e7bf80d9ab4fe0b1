/*
 * Client-side asynchronous calls for mail templates: each method returns at once, and the result
 * reaches the given AsyncCallback later.
 */
package org.syravel.commons.gwt.app.shared.service.mail;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.shared.service.ICrudDomainServiceAsync;

public interface MailTemplateServiceAsync extends ICrudDomainServiceAsync<MailTemplateModel> {

    /**
     * Passes the list of MailTemplateModel objects to the callback.
     */
    public void getAll(AsyncCallback<List<MailTemplateModel>> callback);

    /**
     * Passes SystemEventModel objects rather than templates.
     */
    public void getEvents(AsyncCallback<List<SystemEventModel>> callback);

}
