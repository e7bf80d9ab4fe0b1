package org.syravel.commons.gwt.oauth2.server.service.oauth2;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.oauth2.client.model.OauthConfiguration;
import org.syravel.commons.gwt.oauth2.client.service.oauth2.IOauth2Service;
import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.oauth2.IOauth2Manager;
import org.springframework.beans.factory.annotation.Required;

/**
 * Maps the GWT-side SocialNetwork to UserNetwork and delegates to the OAuth2 manager.
 */
public class Oauth2ServiceImpl extends AbstractDomainServiceImpl implements IOauth2Service {

	private IOauth2Manager oauth2Manager;

	@Override
	public OauthConfiguration getServiceConfiguration( @Nonnull final SocialNetwork network ) {
		return oauth2Manager.getServiceConfiguration( adapter.map( network, UserNetwork.class ) );
	}

	@Required
	public void setOauth2Manager( final IOauth2Manager oauth2Manager ) {
		this.oauth2Manager = oauth2Manager;
	}

	@Override
	public void associateWithCurrentUser( @Nonnull final SocialNetwork network, @Nonnull final String authenticationToken ) throws NoUserException {
		oauth2Manager.associateWithCurrentUser( adapter.map( network, UserNetwork.class ), authenticationToken );
	}

	@Override
	public List<OauthConfiguration> getServiceConfigurations() {
		final List<OauthConfiguration> result = Lists.newArrayList();
		// Asks for every enum value; networks the manager has no configuration for return null and
		// are skipped.
		for ( final SocialNetwork network : EnumSet.allOf( SocialNetwork.class ) ) {
			final OauthConfiguration conf = getServiceConfiguration( network );
			if ( conf != null ) {
				result.add( conf );
			}
		}
		return result;
	}

}
