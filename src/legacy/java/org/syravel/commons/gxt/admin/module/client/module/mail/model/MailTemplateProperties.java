/*
 * Declares typed accessors for a mail template's template text and subject and for its linked
 * system event, on top of those inherited from DomainProperties with a Long key.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.model;

import com.sencha.gxt.core.client.ValueProvider;

import org.syravel.commons.gwt.app.client.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.client.model.user.SystemEventModel;
import org.syravel.commons.gwt.client.model.DomainProperties;

public interface MailTemplateProperties extends DomainProperties<Long, MailTemplateModel> {

	ValueProvider<MailTemplateModel, String> template();

	ValueProvider<MailTemplateModel, String> subject();

	/**
	 * Returns the whole event model rather than its code or name.
	 */
	ValueProvider<MailTemplateModel, SystemEventModel> event();
}
