package org.syravel.commons.base.resources.api;

import org.joda.time.LocalDateTime;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.VerificationToken;

public interface IVerificationTokenDao extends GenericDao<VerificationToken, Long> {

	/**
	 * Takes a primitive user id, so the argument cannot be null.
	 */
	public VerificationToken getTokenByUser(long id);

	/**
	 * Expires tokens relative to the given time.
	 */
	public void expireTokens(LocalDateTime expired);

	public void removeToken(String token);

	/**
	 * Overloads removeToken: this one takes a long id, the other the token string.
	 */
	public void removeToken(long id);

	public User findUser(String token);

	/**
	 * The token of the given user with the given value, null when there is none.
	 */
	public VerificationToken getToken(Long userId, String token);
}
