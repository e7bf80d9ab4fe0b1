/*
 * Singleton grid of mail templates. Its columns come from MailColumnModel and its settings from
 * MailConfig, while all of its behaviour comes from GwtCrudGrid.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudGrid;

@Singleton
public class MailGrid extends GwtCrudGrid<MailTemplateModel> {

    @Inject
    public MailGrid(@Nonnull MailColumnModel cm, @Nonnull MailConfig config, @Nonnull Bus bus) {
        super(cm, config, bus);
    }

}
