/*
 * RestyGWT client interface whose checkOffline issues a GET and yields no body, only success or
 * failure.
 */
package org.syravel.commons.gwt.client.service;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.shared.service.AppService;

public interface AppRestService extends AppService, DirectRestService {

	@GET
	@Path("/rest/app/check")
	void checkOffline();

}
