package org.syravel.commons.base.domain;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Value of a business attribute in a user's profile.
 */
@Entity
public class UserAttributeValue extends ProfileAttributeValue {

	private static final long serialVersionUID = 1L;

	/**
	 * Required owner: the value cannot be saved without its user.
	 */
	@ManyToOne(optional = false)
	private User user;

	public void setUser(final User _user) {
		user = _user;
	}
}
