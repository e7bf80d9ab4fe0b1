package org.syravel.commons.base.manager.api;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.LocalDateTime;
import org.syravel.commons.base.manager.api.obj.IUser;

/**
 * Manager for email verification tokens.
 */
public interface IVerificationTokenManager {

	/**
	 * Each call issues a new token for the user, valid until the expire date.
	 */
	@Nonnull
	String generateNewToken( @Nonnull IUser user, boolean multiple, LocalDateTime expireDate );

	/**
	 * Removes or invalidates tokens that have passed their lifetime.
	 */
	void expireTokens();

	boolean validateToken( @Nonnull IUser user, @Nonnull String verificationToken );

	void removeToken( @Nonnull String token );

	void removeToken( long userId );

	@Nonnull
	String generateNewToken( long userId, boolean multiple, LocalDateTime expireDate );

	/**
	 * Null when no user holds this token.
	 */
	@Nullable
	IUser findUser( @Nonnull String verificationToken );
}
