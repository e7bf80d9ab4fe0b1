/*
 * RestyGWT client proxy for the about service; getAll maps to an HTTP GET that returns the list of
 * AboutModel entries.
 */
package org.syravel.commons.gwt.client.service;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.shared.model.about.AboutModel;
import org.syravel.commons.gwt.shared.service.AboutService;

public interface AboutRestService extends AboutService, DirectRestService {

	@GET
	@Path("/rest/about/all")
	List<AboutModel> getAll();

}
