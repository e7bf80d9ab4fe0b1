/*
 * Exercises the mail template service under /MailTemplateService in one cycle of create, list,
 * update, page and delete, plus the event list with its localized names. The id read from the PUT
 * answer links the steps. At the end the test deletes its template and checks that getAll no
 * longer lists it. The subject is made unique so its entry can be picked out among existing
 * templates.
 */
package org.syravel.commons.gwt.server.rest;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.HttpMethod;

import com.jayway.jsonpath.JsonPath;

/**
 * Mail templates and system events as MailTemplateRestService calls them.
 */
public class MailTemplateRestTest extends RestTest {

	private static final String SRV = "/MailTemplateService";

	@Test
	public void listsEventsWithTheirNames() throws Exception {
		// Localized names sit under names.c keyed by locale, here default and ru; an event's id
		// equals its code.
		call(HttpMethod.GET, SRV + "/getEvents", null).andExpect(status().isOk())
				.andExpect(jsonPath("$[?(@.code == 'PASSWORD_RESET')].names.c.default.value").value(hasItem("Password reset")))
				.andExpect(jsonPath("$[?(@.code == 'PASSWORD_RESET')].names.c.ru.value").value(hasItem("Сброс пароля")))
				// the editor's chooser keys the events by id
				.andExpect(jsonPath("$[?(@.code == 'PASSWORD_RESET')].id").value(hasItem("PASSWORD_RESET")));
	}

	@Test
	public void createsListsUpdatesAndDeletesTemplates() throws Exception {
		final String subject = unique("s");
		// PUT on /c creates the template; the event is referenced by its code alone, and the
		// answer echoes that code.
		final String created = call(HttpMethod.PUT, SRV + "/c", "{\"subject\":\"" + subject + "\",\"template\":\"Hello {0}\",\"event\":{\"code\":\"USER_CREATED\"}}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.event.code").value("USER_CREATED")).andReturn().getResponse().getContentAsString();
		// JsonPath returns the id as a Number; intValue later gives an Integer, so that hasItem
		// compares the same type the id array yields.
		final Number id = JsonPath.read(created, "$.id");

		call(HttpMethod.GET, SRV + "/getAll", null).andExpect(jsonPath("$[?(@.id == " + id + ")].subject").value(hasItem(subject)))
				.andExpect(jsonPath("$[?(@.event.code == 'PASSWORD_RESET')].template").value(hasItem("Your password has been reset. Your new password is: {0}")));

		call(HttpMethod.POST, SRV + "/u", "{\"id\":" + id + ",\"subject\":\"" + subject + "!\",\"template\":\"Hi {0}\",\"event\":{\"code\":\"USER_CREATED\"}}").andExpect(status().isOk());
		// /r pages the templates from offset 0, 50 at a time; the updated subject and template
		// must show among the items.
		call(HttpMethod.POST, SRV + "/r", "{\"offset\":0,\"amount\":50}").andExpect(status().isOk())
				.andExpect(jsonPath("$.items[?(@.id == " + id + ")].subject").value(hasItem(subject + "!")))
				.andExpect(jsonPath("$.items[?(@.id == " + id + ")].template").value(hasItem("Hi {0}")));

		// /d takes a JSON array of objects that carry the ids to delete.
		call(HttpMethod.DELETE, SRV + "/d", "[{\"id\":" + id + "}]").andExpect(status().isOk());
		call(HttpMethod.GET, SRV + "/getAll", null).andExpect(jsonPath("$[*].id").value(not(hasItem(id.intValue()))));
	}
}
