/*
 * Singleton CRUD controller for mail templates. It hands the admin app controller, the ID, the
 * mail config, an async provider of the view and the bus to the generic module controller, which
 * supplies all of its behaviour. ID is also the key MailModule registers under, so the two classes
 * stay linked by that string.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.mvc;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.base.client.module.mvc.GwtModuleCrudController;
import org.syravel.commons.gxt.admin.base.client.mvc.AbstractAdminAppController;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailConfig;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailEditDriver;

@Singleton
public class MailController extends GwtModuleCrudController<MailTemplateModel, MailView, MailEditDriver> {

    @Nonnull
    public static final String ID = "Mail Templates";

    @Inject
    public MailController(final @Nonnull Bus bus, final @Nonnull AbstractAdminAppController adminController, final @Nonnull AsyncProvider<MailView> view, final @Nonnull MailConfig config) {
        super(adminController, ID, config, view, bus);
    }

}
