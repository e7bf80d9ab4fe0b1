/*
 * Exposes the OAuth2 operations as Spring REST endpoints under /oauth2 and hands each call to the
 * injected manager. Each client-side SocialNetwork value is first converted to the server-side
 * UserNetwork through the domain adapter, so the manager only ever sees server enum values. The
 * configurations endpoint walks every UserNetwork constant and keeps only those the manager has a
 * configuration for.
 */
package org.syravel.commons.gwt.oauth2.server.service.oauth2;

import java.util.EnumSet;
import java.util.List;

import one.util.streamex.StreamEx;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.gwt.oauth2.shared.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;
import org.syravel.commons.gwt.oauth2.shared.service.oauth2.Oauth2Service;
import org.syravel.commons.gwt.server.rest.BaseSpringController;
import org.syravel.commons.gwt.server.service.DomainAdapter;
import org.syravel.commons.gwt.shared.service.NoUserException;
import org.syravel.commons.oauth2.IOauth2Manager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Oauth2ServiceImpl extends BaseSpringController implements Oauth2Service {

	@Autowired
	private DomainAdapter adapter;
	@Autowired
	private IOauth2Manager oauth2Manager;

	@Override
	@RequestMapping(value = "/oauth2/byNetwork", method = RequestMethod.GET)
	public OauthConfiguration getServiceConfiguration(@RequestParam("network") final SocialNetwork network) {
		// The manager's result is returned unchanged; Oauth2Manager gives null for a network with
		// no configuration entry.
		return oauth2Manager.getServiceConfiguration(adapter.map(network, UserNetwork.class));
	}

	@Override
	@RequestMapping(value = "/oauth2/associateWithCurrentUser/{net}", method = RequestMethod.POST)
	public void associateWithCurrentUser(@PathVariable final SocialNetwork net, @RequestBody final String authenticationToken) throws NoUserException {
		// Throws NoUserException when no user is in the server context; a failed save fails the call.
		oauth2Manager.associateWithCurrentUser(adapter.map(net, UserNetwork.class), authenticationToken);
	}

	@Override
	@RequestMapping(value = "/oauth2/configurations", method = RequestMethod.GET)
	public List<OauthConfiguration> getServiceConfigurations() {
		// Networks without a configuration yield null and are dropped by nonNull, so the list may
		// be shorter than the enum or empty. Its order follows EnumSet, which is the enum's
		// declaration order.
		return StreamEx.of(EnumSet.allOf(UserNetwork.class)).map(oauth2Manager::getServiceConfiguration).nonNull().toList();
	}
}
