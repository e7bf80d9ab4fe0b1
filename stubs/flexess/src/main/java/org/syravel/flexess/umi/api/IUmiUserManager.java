/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

import java.util.Collection;

import org.syravel.flexess.umi.api.connection.IConnectionStatus;

/**
 * The user store: users, their attributes, authentication, password reset and sign-up.
 */
public interface IUmiUserManager {

	Collection<IUser> getUsers() throws ConnectionException;

	long countUsers();

	Collection<String> getUserIds() throws ConnectionException;

	/** @return the user or null when there is none with this id */
	IUser getUser(String userId);

	<T> T getAttributeValue(String userId, Object attributeId) throws UnknownUserException, ConnectionException;

	/** @return the user, null for bad credentials */
	IUser authenticate(IAuthenticationData authenticationData) throws UnsupportedAuthenticationMethodException, AuthenticationException;

	boolean supportsListing() throws ConnectionException;

	boolean supportsFiltering() throws ConnectionException;

	boolean supportsCounting() throws ConnectionException;

	Collection<IUser> getUsers(IListSettings settings) throws ConnectionException;

	long countUsers(ISearchCriteria criteria) throws ConnectionException;

	IConnectionStatus testConnection();

	boolean isResetEnable();

	void reset(IResetAuthenticationData resetAuthData) throws UmiException, UnsupportedAuthenticationMethodException, ResetAuthenticationException;

	void changeUserPassword(Long userId, String password);

	boolean isSignUpEnable();

	void signUp(ISignUpData signUpData) throws UmiException, UnsupportedAuthenticationMethodException;
}
