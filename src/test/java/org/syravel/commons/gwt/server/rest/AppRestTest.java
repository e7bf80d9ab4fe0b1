/*
 * Calls the app, localization and about endpoints through RestTest's servlet context. The locale
 * test reads the static LOCALES list that the context's listener bean appends to on each locale
 * change.
 */
package org.syravel.commons.gwt.server.rest;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Locale;

import org.junit.Test;
import org.springframework.http.HttpMethod;

/**
 * Offline check, languages and locale switch, build info of the modules.
 */
public class AppRestTest extends RestTest {

	@Test
	public void checkAnswers() throws Exception {
		call(HttpMethod.GET, "/app/check", null).andExpect(status().isOk());
	}

	@Test
	public void listsLanguagesWithDisplayNames() throws Exception {
		call(HttpMethod.GET, "/l10n/all", null).andExpect(status().isOk())
				.andExpect(jsonPath("$[?(@.language == 'de')].displayLanguage").value(hasItem("Deutsch")))
				.andExpect(jsonPath("$[?(@.language == 'cs')].displayLanguage").value(hasItem("čeština")));
	}

	@Test
	public void setLocaleReachesTheListeners() throws Exception {
		// LOCALES is static and outlives single tests, so it is emptied before its entries are
		// read by index.
		LOCALES.clear();
		call(HttpMethod.POST, "/l10n/set", "{\"language\":\"de\",\"country\":\"AT\",\"variant\":\"\",\"localeName\":\"de_AT\"}").andExpect(status().isOk());
		assertEquals(new Locale("de", "AT"), LOCALES.get(0));
		// the root locale stands for English
		call(HttpMethod.POST, "/l10n/set", "{\"language\":\"default\"}").andExpect(status().isOk());
		// The second call adds the second entry; the bodiless request below is rejected before any
		// listener runs, leaving two entries.
		assertEquals(Locale.ENGLISH, LOCALES.get(1));
		// no body, no call
		call(HttpMethod.POST, "/l10n/set", null).andExpect(status().isBadRequest());
		assertEquals(2, LOCALES.size());
	}

	@Test
	public void listsBuildInfo() throws Exception {
		// The first entry must describe the jrs-admin module, whose build number reads Undefined
		// here.
		call(HttpMethod.GET, "/about/all", null).andExpect(status().isOk())
				.andExpect(jsonPath("$[0].moduleName").value("jrs-admin"))
				.andExpect(jsonPath("$[0].moduleVersion").value("1.0-SNAPSHOT"))
				.andExpect(jsonPath("$[0].buildNum").value("Undefined"));
	}
}
