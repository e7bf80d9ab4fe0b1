package org.syravel.commons.base.resources.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.syravel.commons.base.domain.CommonProfileAttributeValue;
import org.syravel.commons.base.domain.SocialNetworkLogin;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserAttributeValue;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.UserFilter;

public interface IUserDao extends GenericDao<User, Long> {

	public List<User> getUsers();

	/**
	 * Two overloads: this one takes a login, the other a provider id and provider user id pair.
	 */
	public User findUser(String login);

	public User findUserByEmail(String mail);

	public User findUser(String providerId, String providerUserId);

	/**
	 * Looks a user up by a business type name together with a value for that type.
	 */
	public User findUserByBusinessType(String businessType, String value);

	public long countUsers();

	public UserInfo saveDefaultProfile(List<CommonProfileAttributeValue> profile, Locale locale);

	public UserInfo saveProfile(Long idUser, List<UserAttributeValue> profile, Locale locale);

	public void removeProfile(Long idUser);

	public UserInfo getUserProfile(Long id);

	public Map<Long, UserAttributeValue> getAttributeMap(Long id);

	/**
	 * Returns one of the IUserCheckConstants codes, from USER_OK (0) to CHECK_UNKNOWN (4); id is
	 * passed alongside mail and login.
	 */
	public int check(String mail, String login, Long id);

	/**
	 * The default profile is kept apart from per-user profiles and has its own save and remove
	 * methods.
	 */
	public UserInfo getDefaultUserProfile();

	public void removeDefaultProfile();

	public QueryResponse<User> searchUsers(UserFilter filter);

	/**
	 * Removes every social login id of the user; removeOuathId removes just one.
	 */
	public void removeOuathIds(Long idUser);

	public void removeOuathId(String oauthId, Long idUser);

	public SocialNetworkLogin createOauth(SocialNetworkLogin socialLogin);
}
