package org.syravel.commons.gwt.server.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.syravel.commons.base.AdminTest;
import org.syravel.commons.gwt.server.service.localization.ILocaleChangeListener;

/**
 * Calls the REST layer as web.xml wires it: the DispatcherServlet context of conf/rest-servlet.xml under the root
 * context of conf/context.xml (the one the other tests share), requests under /rest.
 */
public abstract class RestTest extends AdminTest {

	/** Locales the servlet context's listener bean received. */
	protected static final List<Locale> LOCALES = new ArrayList<>();

	protected static XmlWebApplicationContext servletContext;

	@Autowired
	private ApplicationContext root;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		// Rebuilt when a test class gets another root context. Otherwise the servlet context is
		// static and kept, so it is refreshed once per root, not once per test.
		if (servletContext == null || servletContext.getParent() != root) {
			servletContext = new XmlWebApplicationContext();
			servletContext.setParent(root);
			servletContext.setServletContext(new MockServletContext());
			servletContext.setConfigLocation("classpath:conf/rest-servlet.xml");
			// Registered before refresh so that beans of rest-servlet.xml can be wired with it.
			// LOCALES is static and is never cleared here, so it collects the locales of every
			// test.
			servletContext.addBeanFactoryPostProcessor(f -> f.registerSingleton("localeListener", (ILocaleChangeListener) LOCALES::add));
			servletContext.refresh();
		}
		mvc = MockMvcBuilders.webAppContextSetup(servletContext).build();
	}

	/** A call of /rest + path, with a JSON body when one is given. */
	protected ResultActions call(final HttpMethod method, final String path, final String json) throws Exception {
		// With servletPath "/rest" the DispatcherServlet maps only the part after it. A null json
		// is sent as an empty body.
		return mvc.perform(request(method, "/rest" + path).servletPath("/rest").contentType(MediaType.APPLICATION_JSON).content(json == null ? "" : json));
	}
}
