/*
 * Declares data access for MailTemplate entities keyed by Long, with lookup by code and full
 * listing.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.MailTemplate;

public interface IMailTemplateDao extends GenericDao<MailTemplate, Long> {

	public MailTemplate getMailTemplate(String code);

	public List<MailTemplate> getMailTemplates();
}
