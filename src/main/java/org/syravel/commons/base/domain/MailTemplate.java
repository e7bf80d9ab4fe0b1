package org.syravel.commons.base.domain;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.syravel.commons.base.domain.ref.SystemEvent;

/**
 * Mail text sent on a system event. The template is formatted by its caller (MessageFormat
 * arguments such as {0}) and the mail service replaces #|property| with system properties.
 */
@Entity
public class MailTemplate extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Required: a template must have its event set before it is saved. The subject and template
	 * text may be null.
	 */
	@ManyToOne(optional = false)
	private SystemEvent event;
	private String subject;
	private String template;

	public SystemEvent getEvent() {
		return event;
	}

	public void setEvent(final SystemEvent _event) {
		event = _event;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(final String _subject) {
		subject = _subject;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(final String _template) {
		template = _template;
	}
}
