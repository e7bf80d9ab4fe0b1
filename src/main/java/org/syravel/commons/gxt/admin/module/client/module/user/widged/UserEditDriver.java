/*
 * Editor driver type that binds UserModel properties to the same-named fields of UserEditPanel;
 * GWT generates its implementation.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.widged;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;

public interface UserEditDriver extends SimpleBeanEditorDriver<UserModel, UserEditPanel> {}
