/*
 * Holds an OAuth identifier together with the user network it belongs to. Both are exposed through
 * ISocialNetworkLogin, and two instances with the same pair compare equal.
 */
package org.syravel.commons.base.manager.impl.dto;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.obj.ISocialNetworkLogin;

public class SocialNetworkDto implements ISocialNetworkLogin {

	/**
	 * Compared with equals in equals() and hashed in hashCode(); null is allowed and matches only
	 * another null.
	 */
	private String oauthId;

	private UserNetwork userNetwork;

	public SocialNetworkDto(final String oauthId, final UserNetwork userNetwork) {
		this.oauthId = oauthId;
		this.userNetwork = userNetwork;
	}

	/**
	 * @return the oauthId
	 */
	@Override
	public String getOauthId() {
		return this.oauthId;
	}

	/**
	 * @param oauthId
	 *            the oauthId to set
	 */
	public void setOauthId(final String oauthId) {
		this.oauthId = oauthId;
	}

	/**
	 * @return the userNetwork
	 */
	@Override
	public UserNetwork getUserNetwork() {
		return this.userNetwork;
	}

	/**
	 * @param userNetwork
	 *            the userNetwork to set
	 */
	public void setUserNetwork(final UserNetwork userNetwork) {
		this.userNetwork = userNetwork;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier combination, where a null field contributes 0: with both
		// fields null the result is 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.oauthId == null ? 0 : this.oauthId.hashCode());
		result = prime * result + (this.userNetwork == null ? 0 : this.userNetwork.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so an instance of a subclass never equals a
		// SocialNetworkDto.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final SocialNetworkDto other = (SocialNetworkDto) obj;
		if (this.oauthId == null) {
			if (other.oauthId != null) {
				return false;
			}
		} else if (!this.oauthId.equals(other.oauthId)) {
			return false;
		}
		// userNetwork is compared by reference identity here, while hashCode uses its hashCode;
		// two objects equal by this test therefore hash alike.
		if (this.userNetwork != other.userNetwork) {
			return false;
		}
		return true;
	}

}
