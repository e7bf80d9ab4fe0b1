/*
 * REST contract for mail templates that adds to the generic paged CRUD operations a full template
 * listing and a listing of the system events templates can relate to. The path constants name the
 * service and these two extra operations.
 */
package org.syravel.commons.gwt.app.shared.service.mail;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

public interface MailTemplateService extends PageCrudDomainRestService<PageCrudRestLoadConfigBean<MailTemplateModel>, MailTemplateModel> {

    String SRV_PATH = "/MailTemplateService";

    String M_GET_ALL = "/getAll";
    String M_GET_EVENTS = "/getEvents";

    @Nonnull
    List<MailTemplateModel> getAll();

    @Nonnull
    List<SystemEventModel> getEvents();
}
