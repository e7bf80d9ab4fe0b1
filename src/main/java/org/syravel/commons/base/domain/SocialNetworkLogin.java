package org.syravel.commons.base.domain;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * A user's id in a social network. network holds the UserNetwork name.
 */
@Entity
public class SocialNetworkLogin extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds UserNetwork.name(), e.g. "google", as User.addOauthId stores it.
	 */
	private String network;
	private String oauthId;
	@ManyToOne(optional = false)
	private User user;

	public String getNetwork() {
		return network;
	}

	public void setNetwork(final String _network) {
		network = _network;
	}

	public String getOauthId() {
		return oauthId;
	}

	public void setOauthId(final String _oauthId) {
		oauthId = _oauthId;
	}

	public void setUser(final User _user) {
		user = _user;
	}

	/**
	 * Logins are kept in sets; two logins are equal when network and oauth id are.
	 */
	@Override
	public int hashCode() {
		// id and user take no part. A new login therefore equals a saved one with the same pair,
		// and changing network or oauthId while the login is in a set leaves it under its old
		// hash.
		return Objects.hash(network, oauthId);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SocialNetworkLogin)) {
			return false;
		}
		final SocialNetworkLogin other = (SocialNetworkLogin) obj;
		return Objects.equals(network, other.network) && Objects.equals(oauthId, other.oauthId);
	}
}
