package org.syravel.commons.base.manager.api;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserCredentials;
import org.syravel.flexess.umi.api.AuthenticationException;

/**
 * Interface for user manager.
 */
public interface IUserManager {

	/**
	 * Number of hashing rounds.
	 */
	int REHASH_COUNT = 1000;
	/**
	 * Length of generated passwords.
	 */
	int PASSWORD_LENGHT = 12;

	/**
	 * Set password to user.
	 * 
	 * @param id user id
	 * @param newPassword new password
	 * 
	 * @exception UserNotFoundException
	 */
	void setPassword( long id, @Nonnull String newPassword )
			throws UserNotFoundException;

	/**
	 * Set password to the stored user with the id of the given one.
	 */
	void setPassword( IUser user, @Nonnull String newPassword );

	@Nonnull
	IUserCredentials getCredentials( IUser user );

	/**
	 * Throws UserUpdateException when the name or email is already taken.
	 */
	IUser saveUser( final IUser user ) throws UserUpdateException;

	void removeUser( final long id );

	@Nonnull
	List<IUser> getUsers();

	IUser getUser( final long id );

	IUser findUserByEmail( final String email );

	long countUsers();

	/**
	 * Finds a user by its user name.
	 */
	IUser findUser( final String username );

	/**
	 * Registers a user with a login and an email, without a password.
	 */
	@Nonnull
	IUser registerUser( @Nonnull String login, @Nonnull String email ) throws UserUpdateException;

	/**
	 * The plain password is hashed (salted) by the manager.
	 *
	 * @throws UserUpdateException Could not save user: name {@link UserUpdateException#isUserNameDuplicate()} or email are not unique
	 *             {@link UserUpdateException#isEmailDuplicate()} or both unknown for other reason.
	 */
	@Nonnull
	IUser registerNewUser( @Nonnull String username, @Nonnull String email, @Nonnull String password ) throws UserUpdateException;

	/**
	 * Registers a user identified through an external network.
	 */
	IUser registerUser( String userId, UserNetwork network );

	QueryResponse<IUser> searchUsers( UserFilter searchFilter );

	IUser findUser( UserNetwork network, String oauthId );

	/**
	 * Throws AuthenticationException rather than returning false when the check cannot be made.
	 */
	boolean checkPassword( IUser foundUser, String password ) throws AuthenticationException;

	/**
	 * Reset user password.
	 * @param id user id
	 * @return new password
	 * @exception UserNotFoundException
	 */
	String resetPassword( long id ) throws UserNotFoundException;

	@Nullable
	IUser findUserByAttribute( @Nonnull String attributeName, @Nonnull String attributeValue );

	/**
	 * The full name is split into the first name and the rest as the last name.
	 */
	@Nonnull
	IUser registerUser( @Nonnull String login, @Nullable String email, @Nullable String fullName ) throws UserUpdateException;

	@Nonnull
	IUser registerUser( @Nonnull String login, @Nullable String email, @Nullable String firstName, @Nullable String lastName ) throws UserUpdateException;

	/**
	 * Also throws ProfileValidationException when the attributes fail profile validation.
	 */
	@Nonnull
	IUser registerUser( @Nonnull String login, @Nullable String email, @Nullable String fullName, @Nonnull Map<String, String> attributesMap )
			throws UserUpdateException, ProfileValidationException;

	@Nonnull
	IUser registerUser( @Nonnull String login, @Nullable String email, @Nullable String firstName, @Nullable String lastName,
			@Nonnull Map<String, String> attributesMap ) throws UserUpdateException, ProfileValidationException;

	/**
	 * The login is made from the full name.
	 */
	@Nonnull
	IUser registerUser( @Nullable String fullName, @Nonnull Map<String, String> attributesMap ) throws UserUpdateException, ProfileValidationException;

	/**
	 * Finds a user by its external reference.
	 */
	Optional<IUser> getByRef( String ref );
}
