/*
 * A RestyGWT dispatcher filter that sets an X-UUID header on each request it sees, holding the
 * application UUID from the app controller.
 */
package org.syravel.commons.gwt.client;

import com.google.gwt.http.client.RequestBuilder;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.dispatcher.DispatcherFilter;
import org.syravel.commons.gwt.client.app.AbstractAppController;

public class ApplicationUuidHeaderDispatcherFilter implements DispatcherFilter {
	@Override
	public boolean filter(Method method, RequestBuilder builder) {
		builder.setHeader("X-UUID", AbstractAppController.getApplicationUuid());
		// Returning true lets the request go on.
		return true;
	}
}
