/*
 * RestyGWT client for localization: getLanguages fetches the available LocaleModel list with a
 * GET, and setLocale sends the chosen LocaleModel as a POST body and returns nothing.
 */
package org.syravel.commons.gwt.client.service;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gwt.shared.service.LocalizationService;

public interface LocalizationRestService extends LocalizationService, DirectRestService {

	@GET
	@Path("/rest/l10n/all")
	List<LocaleModel> getLanguages();

	@POST
	@Path("/rest/l10n/set")
	void setLocale(LocaleModel locale);
}
