/*
 * Registers the mail template module under MailController.ID, the same string the controller uses,
 * which ties the module to that controller.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.mvc;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.syravel.commons.gwt.client.app.GeneralModule;

@Singleton
public class MailModule extends GeneralModule {
	private static final long serialVersionUID = 5680174165193907288L;

    @Inject
    public MailModule() {
        super(MailController.ID);
    }

}
