/*
 * Singleton view for mail templates. It passes the controller, config, list panel, edit panel and
 * bus to the generic module CRUD view, which arranges and drives them.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.mvc;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.admin.base.client.module.mvc.GwtModuleCrudView;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailConfig;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailEditDriver;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailEditPanel;
import org.syravel.commons.gxt.admin.module.client.module.mail.widged.MailListPanel;

@Singleton
public class MailView extends GwtModuleCrudView<MailTemplateModel, MailEditDriver> {

    /**
     * Passed by MailConfig to its base constructor, linking the configuration to this view.
     */
    @Nonnull
    public static final String TITLE = "MailView";

    @Inject
    public MailView(final @Nonnull MailController controller, final @Nonnull MailConfig config, final @Nonnull MailListPanel listPanel, final @Nonnull MailEditPanel editPanel, final @Nonnull Bus bus) {
        super(controller, config, listPanel, editPanel, bus);
    }

    /**
     * Returns a new, empty MailTemplateModel on each call to serve as the starting object for the
     * add dialog. Optional.of means this view never returns an empty Optional here.
     */
    protected Optional<MailTemplateModel> creteAddDialogPrototype() {
        return Optional.of(new MailTemplateModel());
    }

}
