package org.syravel.commons.flexess.token;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Refresh tokens and auth tokens are issued and checked separately. An invalid refresh token gives
 * an empty Optional. checkAuthToken may also fail through the unchecked Expired, Malformed and
 * WrongTokenException.
 */
public interface TokenManager {

	/**
	 * Generates new token for specified user
	 *
	 * @param userId
	 *            - user to generate token for
	 * @return token string
	 */
	@Nonnull
	String generateRefreshToken(@Nonnull String userId);

	/**
	 * Generates new auth token for specified user
	 *
	 * @param userId
	 *            - user to generate token for
	 * @return auth token
	 */
	@Nonnull
	String generateAuthToken(@Nonnull String userId);

	/**
	 * Checks validity of specified token
	 *
	 * @param token
	 *            - the token to check
	 * @return user id for whom token was generated, empty optional in case when
	 *         token is invalid
	 */
	@Nonnull
	Optional<String> checkRefreshToken(@Nonnull String token);

	/**
	 * Checks validity of specified auth token
	 *
	 * @param authToken
	 *            - the token to check
	 * @return user id who is owner of token. Empty in case when token is
	 *         incorrect
	 * @throws ExpiredTokenException
	 *             in case when token is expired
	 */
	@Nonnull
	Optional<String> checkAuthToken(@Nonnull String authToken) throws ExpiredTokenException, MalformedTokenException, WrongTokenException;

}
