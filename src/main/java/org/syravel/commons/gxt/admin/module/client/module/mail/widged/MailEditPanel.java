/*
 * Edit form for one mail template, laid out as a single general tab. The tab holds the inherited
 * id field, a chosen-style list of system events, a subject box and a template text area. The
 * constructor builds the tab and then initializes the editor driver over this panel. The driver
 * then binds the fields event, subject and template to the model properties of the same names.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.gwt.text.client.LongRenderer;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.TextBox;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.ChosenListBoxBinding;
import org.syravel.commons.gwt.client.widget.ExChosenValueListBox;
import org.syravel.commons.gwt.client.widget.ModelIdProvidesKey;
import org.syravel.commons.gwt.client.widget.ModelNameRenderer;
import org.syravel.commons.gxt.admin.module.client.resource.AdminModuleRs;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.TabItem;

@Singleton
public class MailEditPanel extends GwtCrudEditPanel<Long, MailTemplateModel, MailEditDriver> {

    /**
     * Kept so createGeneralTab can pass it to the event list box. It is assigned in the
     * constructor before the tab is built.
     */
    private final ChosenListBoxBinding<SystemEventModel> binding;

    /**
     * These fields are package-private rather than private so the generated editor driver can
     * reach them by name. Renaming one breaks its binding to the model.
     */
    TextBox subject;
    TextArea template;
	ExChosenValueListBox<SystemEventModel> event;

    @Inject
    public MailEditPanel(MailEditDriver driver, ChosenListBoxBinding<SystemEventModel> binding, MailConfig config, final @Nonnull Bus bus) {
        // The Long type argument and LongRenderer belong together, because the id is typed as a
        // Long and rendered as one.
        super(driver, config, false, LongRenderer.instance(), bus);
        this.binding = binding;

        // The tab creates the event, subject and template fields the driver binds, and needs
        // binding for the event list box.
        addTab(createGeneralTab());
        // Must run after the tab has created the fields: the driver skips fields that are null.
        driver.initialize(this);
    }

    @Override
    protected TabItem createGeneralTab() {
        final TabItem tab = new TabItem(CrudRs.TXT.generalSetting());
        // id is inherited from GwtCrudEditPanel and is placed in the tab before the mail-specific
        // fields.
        tab.addField(id, CrudRs.TXT.id());

        // The renderer decides how each system event is labelled in the list. The key provider
        // decides how options are matched to the model's current value.
        event = new ExChosenValueListBox<SystemEventModel>(binding, new ModelNameRenderer(), new ModelIdProvidesKey());
        tab.addField(event, AdminModuleRs.MSG.event());

        subject = new TextBox();
        tab.addField(subject, AdminModuleRs.MSG.subject());

        template = new TextArea();
        tab.addField(template, AdminModuleRs.MSG.template());

        return tab;
    }

}
