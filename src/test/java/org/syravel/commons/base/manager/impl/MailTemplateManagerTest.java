/*
 * Saves templates against system events made for each test and reads them back by template id, by
 * event code and in the full list. It then checks that removing a template, or its event, makes
 * those lookups return null.
 */
package org.syravel.commons.base.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.base.manager.api.IMailTemplateManager;
import org.syravel.commons.base.manager.api.ISystemEventManager;
import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;
import org.syravel.commons.base.manager.impl.dto.MailTemplateDto;
import org.syravel.commons.base.manager.impl.dto.ref.SystemEventDto;

/**
 * Mail templates per system event.
 */
public class MailTemplateManagerTest extends AdminTest {

	@Autowired
	private IMailTemplateManager templateManager;
	@Autowired
	private ISystemEventManager systemEventManager;

	/**
	 * Saves a template for the event with the given subject and the fixed body "Hello {0}".
	 */
	private IMailTemplate save(final ISystemEvent event, final String subject) {
		final MailTemplateDto t = new MailTemplateDto();
		t.setSystemEvent(event);
		t.setSubject(subject);
		t.setTemplate("Hello {0}");
		return templateManager.saveTemplate(t);
	}

	@Test
	public void savesGetsListsAndRemovesTemplates() {
		// The built-in password reset template exists and carries a {0} placeholder.
		assertTrue(templateManager.getMailTemplate(ISystemEvent.PASSWORD_RESET).getTemplate().contains("{0}"));
		final SystemEventDto event = new SystemEventDto();
		event.setCode(unique("MAIL"));
		event.putName(text(Locale.ENGLISH, "Mailed"));
		final IMailTemplate saved = save(systemEventManager.saveSystemEvent(event), "Hi");

		// Cast to the DTO so that the read copy can be changed and saved back.
		final MailTemplateDto read = (MailTemplateDto) templateManager.getMailTemplate(saved.getId());
		assertEquals("Hi", read.getSubject());
		assertEquals("Hello {0}", read.getTemplate());
		// Lookup by event code returns the same template as lookup by id.
		assertEquals(saved.getId(), templateManager.getMailTemplate(event.getCode()).getId());
		assertTrue(templateManager.getMailTemplates().stream().anyMatch(t -> t.getId().equals(saved.getId())));
		read.setSubject("Hey");
		templateManager.saveTemplate(read);
		assertEquals("Hey", templateManager.getMailTemplate(event.getCode()).getSubject());
		// The template's event carries the English name given when the event was saved.
		assertEquals("Mailed", templateManager.getMailTemplate(saved.getId()).getSystemEvent().getName(Locale.ENGLISH));

		templateManager.removeMailTemplate(saved.getId());
		assertNull(templateManager.getMailTemplate(saved.getId()));
		assertNull(templateManager.getMailTemplate(event.getCode()));
	}

	@Test
	public void removingAnEventRemovesItsTemplates() {
		final SystemEventDto event = new SystemEventDto();
		event.setCode(unique("GONE"));
		final IMailTemplate saved = save(systemEventManager.saveSystemEvent(event), "Bye");
		// Only the event is removed; the template lookup below shows its template went with it.
		systemEventManager.removeSystemEvent(event);
		assertNull(templateManager.getMailTemplate(saved.getId()));
		assertNull(systemEventManager.getSystemEvent(event.getCode()));
	}
}
