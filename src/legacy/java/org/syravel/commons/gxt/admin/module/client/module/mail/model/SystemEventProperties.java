/*
 * Gives GXT stores and widgets typed access to a system event, with GXT generating the
 * implementation and mapping each method to a bean property by its name or its Editor.Path.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.model;

import com.google.gwt.editor.client.Editor;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.LabelProvider;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.data.shared.PropertyAccess;

import org.syravel.commons.gwt.app.client.model.user.SystemEventModel;

public interface SystemEventProperties extends PropertyAccess<SystemEventModel> {

    /**
     * Keys events by code, so a store treats two events with the same code as one entry.
     */
    @Editor.Path("code")
    ModelKeyProvider<SystemEventModel> key();

    /**
     * Uses the event's name as the label shown, for example, in combo box lists.
     */
    @Editor.Path("name")
    LabelProvider<SystemEventModel> label();

    ValueProvider<SystemEventModel, String> code();

    ValueProvider<SystemEventModel, String> name();
}
