/*
 * Marker interface for the editor driver that binds a MailTemplateModel to MailEditPanel. GWT's
 * editor framework generates its implementation.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.widged;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;

import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;

public interface MailEditDriver extends SimpleBeanEditorDriver<MailTemplateModel, MailEditPanel> {
    // nop: just marker
}
