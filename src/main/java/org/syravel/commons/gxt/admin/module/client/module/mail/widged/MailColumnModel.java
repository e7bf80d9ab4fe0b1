/*
 * Column model for the mail template grid. configureColumns only calls the base implementation, so
 * the grid shows exactly the columns that GwtColumnModelImpl sets up.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gxt.crud.client.widget.GwtColumnModelImpl;

@Singleton
public class MailColumnModel extends GwtColumnModelImpl<MailTemplateModel> {

    @Inject
    public MailColumnModel(@Nonnull Bus bus) {
        super(bus);
    }

    @Override
    protected void configureColumns() {

        super.configureColumns();

    }

}
