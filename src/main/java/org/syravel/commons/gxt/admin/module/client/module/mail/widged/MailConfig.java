/*
 * Singleton settings for the mail template CRUD screens. It also exposes the injected REST service
 * that those screens use.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.client.service.MailTemplateRestService;
import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfigBean;
import org.syravel.commons.gxt.admin.module.client.event.MailTemplateEvent;
import org.syravel.commons.gxt.admin.module.client.module.mail.mvc.MailView;

@Singleton
public class MailConfig extends GwtCrudConfigBean<MailTemplateModel> {

    @Nonnull
    private final MailTemplateRestService srv;

    @Inject
    public MailConfig(@Nonnull MailTemplateRestService srv) {
        // Passes the display name, MailView.TITLE, the mail template event type and four flags
        // whose meaning is defined by GwtCrudConfigBean.
        super("Mail Templates", MailView.TITLE, MailTemplateEvent.TYPE, true, false, true, false);
        this.srv = srv;
    }

    @Override
    public MailTemplateRestService getService() {
        return srv;
    }

}
