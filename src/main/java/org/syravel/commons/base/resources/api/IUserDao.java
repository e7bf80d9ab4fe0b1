/*
 * Declares data access for User entities keyed by Long. It covers lookup by login, email, provider
 * ids, business type value or external reference. It also covers profile storage as attribute
 * values, including a separate default profile, the duplicate check whose codes are in
 * IUserCheckConstants, filtered search and social network login records.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.syravel.commons.base.domain.CommonProfileAttributeValue;
import org.syravel.commons.base.domain.SocialNetworkLogin;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserAttributeValue;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.UserFilter;

public interface IUserDao extends GenericDao<User, Long> {

	public List<User> getUsers();

	public User findUser(String login);

	public User findUserByEmail(String mail);

	/**
	 * The two-String overload returns Optional, while the single-login findUser returns User
	 * directly.
	 */
	public Optional<User> findUser(String providerId, String providerUserId);

	public Optional<User> findUserByBusinessType(String businessType, String value);

	public long countUsers();

	/**
	 * The default profile takes CommonProfileAttributeValue entries, while the per-user
	 * saveProfile below takes UserAttributeValue entries.
	 */
	public UserInfo saveDefaultProfile(List<CommonProfileAttributeValue> profile, Locale locale);

	public UserInfo saveProfile(long idUser, List<UserAttributeValue> profile, Locale locale);

	public void removeProfile(long idUser);

	public UserInfo getUserProfile(long id);

	public Map<Long, UserAttributeValue> getAttributeMap(long id);

	/**
	 * Returns one of the IUserCheckConstants codes, from USER_OK (0) to CHECK_UNKNOWN (4); id is
	 * passed alongside login and mail.
	 */
	public int check(String login, String mail, Long id);

	public UserInfo getDefaultUserProfile();

	public void removeDefaultProfile();

	public QueryResponse<User> searchUsers(UserFilter filter);

	public void removeOuathIds(long idUser);

	/**
	 * Takes one id plus the user, while removeOuathIds takes only the user id.
	 */
	public void removeOuathId(String oauthId, long idUser);

	public SocialNetworkLogin createOauth(SocialNetworkLogin socialLogin);

	public Optional<User> getByRef(String externalRef);
}
