package org.syravel.commons.gwt.server.service;

import org.syravel.commons.gwt.shared.service.AppService;

/**
 *
 * @see org.syravel.commons.gwt.shared.service.AppService
 */
public class AppServiceImpl implements AppService {

	/**
	 * The server side has nothing to do here, so a call that returns normally is the whole reply.
	 */
	@Override
	public void checkOffline() {
		// Method deliberately empty
	}
}
