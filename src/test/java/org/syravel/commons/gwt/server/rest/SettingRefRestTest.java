/*
 * Drives the settings and business-type endpoints over HTTP through the inherited call helper. One
 * test takes a setting through its whole life: create it, read it by name with a fallback, update
 * it, find it in the list and delete it. Another clears the thread's user context and expects
 * creating a setting to be refused. A third saves a business type and finds it both in the list
 * and by its code. Every name comes from unique, so no test relies on rows left by another.
 */
package org.syravel.commons.gwt.server.rest;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.flexess.client.context.UserContextManager;

import com.jayway.jsonpath.JsonPath;

/**
 * Settings and business types through SettingService and RefService.
 */
public class SettingRefRestTest extends RestTest {

	@Test
	public void createsReadsUpdatesAndDeletesSettings() throws Exception {
		final String name = unique("setting");
		// The create response is JSON; its id is read next and has to go into the update body,
		// which targets the row by id.
		final String created = call(HttpMethod.PUT, "/settings/c", "{\"name\":\"" + name + "\",\"value\":\"a\",\"values\":[\"x\",\"y\"]}").andExpect(status().isOk())
				.andReturn().getResponse().getContentAsString();
		final Number id = JsonPath.read(created, "$.id");
		call(HttpMethod.GET, "/settings/byName/" + name + "?defaultValue=none", null).andExpect(content().string("a"));
		// A name that does not exist gives back the defaultValue query parameter as the body, here
		// "none".
		call(HttpMethod.GET, "/settings/byName/" + name + "-missing?defaultValue=none", null).andExpect(content().string("none"));

		call(HttpMethod.POST, "/settings/u", "{\"id\":" + id + ",\"name\":\"" + name + "\",\"value\":\"b\",\"values\":[\"z\"]}").andExpect(status().isOk());
		// A filter expression yields a list of matches, so hasItem is used rather than a single
		// value. The list must also hold a locale setting whose value is en.
		call(HttpMethod.POST, "/settings/r", "{}").andExpect(status().isOk())
				.andExpect(jsonPath("$.items[?(@.name == '" + name + "')].value").value(hasItem("b")))
				.andExpect(jsonPath("$.items[?(@.name == 'locale')].value").value(hasItem("en")));

		// Deletion takes an array of settings matched by name alone, with no id.
		call(HttpMethod.DELETE, "/settings/d", "[{\"name\":\"" + name + "\"}]").andExpect(status().isOk());
		call(HttpMethod.POST, "/settings/r", "{}").andExpect(jsonPath("$.items[*].name").value(not(hasItem(name))));
	}

	@Test
	public void anonymousMayNotCreateSettings() throws Exception {
		UserContextManager.clearContext();
		// With no user context on the thread, the create must be refused with 403.
		call(HttpMethod.PUT, "/settings/c", "{\"name\":\"" + unique("anon") + "\",\"value\":\"a\"}").andExpect(status().isForbidden());
	}

	@Test
	public void listsBusinessTypesAndGetsOneByCode() throws Exception {
		final IBusinessType type = saveType("S");
		call(HttpMethod.POST, "/ref/r", "{}").andExpect(status().isOk())
				.andExpect(jsonPath("$.items[*].code").value(hasItem(type.getCode())))
				.andExpect(jsonPath("$.total").isNumber());
		// The type's default name under key c is expected to equal its code.
		call(HttpMethod.GET, "/ref/byCode/" + type.getCode(), null).andExpect(status().isOk())
				.andExpect(jsonPath("$.id").value(type.getId().intValue()))
				.andExpect(jsonPath("$.names.c.default.value").value(type.getCode()));
	}
}
