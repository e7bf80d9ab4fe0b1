/*
 * DTO of a mail template: the system event that triggers it, the subject and the template text.
 * Equality and hashing come from DomainDto, so two DTOs compare by id only.
 */
package org.syravel.commons.base.manager.impl.dto;

import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;

/**
 * Mail template of one system event.
 */
public class MailTemplateDto extends DomainDto implements IMailTemplate {

	private static final long serialVersionUID = -1560236372896401187L;

	private ISystemEvent systemEvent;
	private String subject;
	private String template;

	@Override
	public ISystemEvent getSystemEvent() {
		return this.systemEvent;
	}

	public void setSystemEvent(final ISystemEvent systemEvent) {
		this.systemEvent = systemEvent;
	}

	@Override
	public String getSubject() {
		return this.subject;
	}

	public void setSubject(final String subject) {
		this.subject = subject;
	}

	/**
	 * Returns the template text as stored, with no arguments filled in.
	 */
	@Override
	public String getTemplate() {
		return this.template;
	}

	public void setTemplate(final String template) {
		this.template = template;
	}

}
