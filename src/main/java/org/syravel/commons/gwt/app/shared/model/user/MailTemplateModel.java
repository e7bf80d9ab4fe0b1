/*
 * Carries a mail template between client and server: a subject, the template text and the system
 * event it belongs to. It builds on the Long-keyed domain base.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * A mail template: subject and body text, bound to the system event that sends it.
 */
public class MailTemplateModel extends DomainNewModel<Long> {

	/**
	 * A fixed serial id keeps serialized instances compatible as long as the fields stay the same.
	 */
	private static final long serialVersionUID = -7080414581625361287L;

	private String subject;
	private String template;
	private SystemEventModel event;

	public MailTemplateModel() {
		super();
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(final String subject) {
		this.subject = subject;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(final String template) {
		this.template = template;
	}

	public SystemEventModel getEvent() {
		return event;
	}

	public void setEvent(final SystemEventModel event) {
		this.event = event;
	}

}
