/*
 * Transactional service that stores and reads mail templates through the DAO, converting between
 * IMailTemplate and the persisted MailTemplate with the transformer. It extends BaseManager but
 * makes no authorization calls itself. Lookups by id or event code return null when nothing is
 * found, and removing an unknown id does nothing.
 */
package org.syravel.commons.base.manager.impl;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.domain.MailTemplate;
import org.syravel.commons.base.manager.api.IMailTemplateManager;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.base.resources.api.IMailTemplateDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MailTemplateManager extends BaseManager implements IMailTemplateManager {

	private IMailTemplateDao									mailTemplateDao;
	private ITransformer<IMailTemplate, MailTemplate>	mailTemplateTransformer;

	private static final Logger							LOGGER	= LoggerFactory.getLogger(MailTemplateManager.class);

	public void setMailTemplateTransformer(final ITransformer<IMailTemplate, MailTemplate> mailTemplateTransformer) {
		this.mailTemplateTransformer = mailTemplateTransformer;
	}

	public void setMailTemplateDao(final IMailTemplateDao mailTemplateDao) {
		this.mailTemplateDao = mailTemplateDao;
	}

	@Override
	public IMailTemplate saveTemplate(final IMailTemplate template) {
		if (template == null) {
			throw new IllegalArgumentException("Template cannot be null");
		}

		// The input becomes an entity, is saved, and the entity the DAO returns is transformed
		// back, so the result shows what was stored.
		MailTemplate nt = mailTemplateTransformer.makeImpl(template);
		nt = mailTemplateDao.save(nt);
		return mailTemplateTransformer.make(nt);
	}

	@Override
	public IMailTemplate getMailTemplate(final Long templateId) {
		final MailTemplate mailTemplate = mailTemplateDao.get(templateId);
		if (mailTemplate == null) {
			return null;
		}

		return mailTemplateTransformer.make(mailTemplate);
	}

	@Override
	public void removeMailTemplate(final Long templateId) {

		// Reads first so an unknown id returns quietly instead of reaching the DAO's remove.
		final MailTemplate mailTemplate = mailTemplateDao.get(templateId);
		if (mailTemplate == null) {
			return;
		}

		mailTemplateDao.remove(templateId);
	}

	@Override
	public IMailTemplate getMailTemplate(final String eventCode) {
		// Looks the template up by event code rather than by id.
		final MailTemplate mailTemplate = mailTemplateDao.getMailTemplate(eventCode);
		if (mailTemplate == null) {
			return null;
		}

		return mailTemplateTransformer.make(mailTemplate);
	}

	@Override
	public List<IMailTemplate> getMailTemplates() {
		final List<IMailTemplate> mt = new ArrayList<>();

		final List<MailTemplate> templates = mailTemplateDao.getMailTemplates();

		for (final MailTemplate template : templates) {
			try {
				// A template whose conversion throws AccessControlException is left out of the
				// list and only traced.
				mt.add(mailTemplateTransformer.make(template));
			} catch (final AccessControlException e) {
				LOGGER.trace("Access is denied {}", template);
			}
		}

		return mt;
	}

}
