package org.syravel.commons.base.manager.api.obj;

import org.syravel.commons.base.domain.UserNetwork;

/**
 * Social network user's id. It defined by social network that authenticate this user identified by oauth id.
 */
public interface ISocialNetworkLogin {

	/**
	 * Return social network user ID
	 * 
	 * @return ID of social network user.
	 */
	String getOauthId();

	/**
	 * Return socials network
	 * 
	 * @return social network
	 */
	UserNetwork getUserNetwork();

}
