/*
 * Binds the mail template service to RestyGWT REST calls. Each method maps to a path under
 * /rest/MailTemplateService, with the suffixes c, r, u and d for create, paged read, update and
 * delete. As a DirectRestService, results come back through the callback given with
 * REST.withCallback, not as the return value.
 */
package org.syravel.commons.gwt.app.client.service;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.app.shared.service.mail.MailTemplateService;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;

public interface MailTemplateRestService extends MailTemplateService, DirectRestService {

    /**
     * The templates to delete travel as a list in the DELETE request body.
     */
    @DELETE
    @Path("/rest/MailTemplateService/d")
    public void remove(List<MailTemplateModel> models);

    @Override
    @PUT
    @Path("/rest/MailTemplateService/c")
    MailTemplateModel create(MailTemplateModel model);

    @Override
    @POST
    @Path("/rest/MailTemplateService/u")
    void update(MailTemplateModel model);

    /**
     * The load config travels in the POST body, and a page of templates comes back.
     */
    @Override
    @POST
    @Path("/rest/MailTemplateService/r")
    public PageLoadResultBean<MailTemplateModel> getAll(PageCrudRestLoadConfigBean<MailTemplateModel> loadConfig);

    @GET
    @Path("/rest/MailTemplateService/getAll")
    public List<MailTemplateModel> getAll();

    @GET
    @Path("/rest/MailTemplateService/getEvents")
    public List<SystemEventModel> getEvents();

}
