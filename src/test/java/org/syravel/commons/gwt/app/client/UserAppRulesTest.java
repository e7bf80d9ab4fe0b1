package org.syravel.commons.gwt.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.Test;
import org.syravel.commons.gwt.app.client.resource.SimpleText;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

/**
 * Rules of the user-app parts that hold without a browser: the texts of the dialogs and the north
 * bar are given (the interface's defaults are placeholders), and the language switch puts GWT's
 * locale name of the chosen language into the locale cookie and the URL.
 */
public class UserAppRulesTest {

	@Test
	public void everyTextOfTheDialogsAndLinksIsGiven() throws Exception {
		final Properties texts = new Properties();
		try (InputStream in = SimpleText.class.getResourceAsStream("SimpleText.properties")) {
			texts.load(in);
		}
		// Each declared method of SimpleText needs a non-blank entry under its own name. A missing
		// key reads as "" and fails the same way as a blank one.
		for (final Method method : SimpleText.class.getDeclaredMethods()) {
			assertTrue(method.getName(), texts.getProperty(method.getName(), "").trim().length() > 0);
		}
	}

	@Test
	public void theLocaleNameIsGwtsName() {
		final LocaleModel german = new LocaleModel();
		german.setLanguage("de");
		assertEquals("de", german.getLocaleName());
		german.setCountry("AT");
		assertEquals("de_AT", german.getLocaleName());
		// An empty country still keeps its place, so language plus variant gives two underscores.
		german.setCountry("");
		german.setVariant("POSIX");
		assertEquals("de__POSIX", german.getLocaleName());
	}

}
