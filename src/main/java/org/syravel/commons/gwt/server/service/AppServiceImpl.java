/*
 * Serves GET requests at /app/check through a Spring REST controller, returning an empty response,
 * so a completed request only shows that the server answered.
 */
package org.syravel.commons.gwt.server.service;

import org.syravel.commons.gwt.shared.service.AppService;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @see org.syravel.commons.gwt.shared.service.AppService
 */
@RestController
public class AppServiceImpl implements AppService {

	/**
	 * With a void return and an empty body, each call that reaches this method ends with the
	 * default success status.
	 */
	@Override
	@RequestMapping(value = "/app/check", method = RequestMethod.GET)
	public void checkOffline() {
		// Method deliberately empty
	}
}
