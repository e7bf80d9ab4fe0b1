/*
 * Singleton list panel for mail templates. It combines MailGrid with a language combo box,
 * MailConfig and the bus inside the generic grid panel.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.SimpleL18nComboBox;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudGridPanel;

@Singleton
public class MailListPanel extends GwtCrudGridPanel<MailTemplateModel> {

    @Inject
    public MailListPanel(SimpleL18nComboBox l18nComboBox, MailGrid grid, MailConfig config, Bus bus) {
        // Each construction passes its own new, empty HashSet as the set argument of the base
        // panel.
        super(l18nComboBox, grid, config, new HashSet<>(), bus);
    }

}
