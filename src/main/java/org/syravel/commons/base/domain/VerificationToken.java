package org.syravel.commons.base.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.joda.time.LocalDateTime;

/**
 * Token sent to a user to verify an action (sign-up or reset link).
 */
@Entity
public class VerificationToken extends ExtDomainJpa {

	private static final long serialVersionUID = 1L;

	/**
	 * A token cannot be saved without its user.
	 */
	@ManyToOne(optional = false)
	private User user;
	@Column(nullable = false)
	private String token;
	private LocalDateTime creationDate;
	private LocalDateTime expirationDate;
	/**
	 * Whether the token may be used more than once.
	 */
	private boolean multiple;

	public User getUser() {
		return user;
	}

	public void setUser(final User _user) {
		user = _user;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String _token) {
		token = _token;
	}

	public void setCreationDate(final LocalDateTime _creationDate) {
		creationDate = _creationDate;
	}

	public void setExpirationDate(final LocalDateTime _expirationDate) {
		expirationDate = _expirationDate;
	}

	public void setMultiple(final boolean _multiple) {
		multiple = _multiple;
	}

	/**
	 * @return true when the expiration date has passed; a token without one does not expire.
	 */
	public boolean expired() {
		// LocalDateTime.now() uses the JVM's default time zone, so the stored date must be in that
		// zone too. isBefore is strict, so a date equal to now is not yet expired.
		return expirationDate != null && expirationDate.isBefore(LocalDateTime.now());
	}
}
