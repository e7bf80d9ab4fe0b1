/*
 * Converts mail templates both ways between the entity and a DTO. The id, template and subject
 * copy straight across, and the nested system event goes through an injected transformer. Null
 * input gives null output.
 */
package org.syravel.commons.base.manager.impl.transform;

import org.syravel.commons.base.domain.MailTemplate;
import org.syravel.commons.base.domain.ref.SystemEvent;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;
import org.syravel.commons.base.manager.impl.dto.MailTemplateDto;

public class MailTemplateTransformer extends AbstractTransformer<IMailTemplate, MailTemplate> implements ITransformer<IMailTemplate, MailTemplate> {

	/**
	 * Set through the setter before any conversion runs, since both directions call it on the
	 * event as is, null included.
	 */
	private ITransformer<ISystemEvent, SystemEvent> systemEventTransformer;

	public void setSystemEventTransformer(final ITransformer<ISystemEvent, SystemEvent> systemEventTransformer) {
		this.systemEventTransformer = systemEventTransformer;
	}

	@Override
	public MailTemplate makeImpl(final IMailTemplate p) {
		if (p == null) {
			return null;
		}
		MailTemplate mt = new MailTemplate();
		mt.setId(p.getId());
		mt.setEvent(systemEventTransformer.makeImpl(p.getSystemEvent()));
		mt.setTemplate(p.getTemplate());
		mt.setSubject(p.getSubject());

		return mt;
	}

	@Override
	public IMailTemplate make(final MailTemplate p) {
		if (p == null) {
			return null;
		}
		MailTemplateDto dto = new MailTemplateDto();
		dto.setId(p.getId());
		dto.setSystemEvent(systemEventTransformer.make(p.getEvent()));
		dto.setTemplate(p.getTemplate());
		dto.setSubject(p.getSubject());
		return dto;
	}

	@Override
	public MailTemplate getImpl() {
		// Returns a fresh empty entity on each call, not a shared instance.
		return new MailTemplate();
	}
}
