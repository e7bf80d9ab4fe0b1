/*
 * Registers, updates, finds and removes users, converting between User entities and IUser objects
 * through the injected transformer and persisting through the user DAO. saveUser and the
 * name-and-email registration first ask the DAO to check user name and email, and processResult
 * turns any non-OK code into UserUpdateException. Passwords are stored as a fresh 8-byte salt plus
 * an iterated SHA-256 hash; modifyPassword and checkPassword both use 1000 iterations, so the two
 * must change together. Lists and searches skip users whose conversion throws
 * AccessControlException, and registration with business attributes also writes the new user's
 * profile.
 */
package org.syravel.commons.base.manager.impl;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.UnsupportedEncodingException;
import java.security.AccessControlException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang.RandomStringUtils;
import org.syravel.commons.base.domain.SocialNetworkLogin;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.domain.filters.QueryResponse;
import org.syravel.commons.base.domain.filters.UserFilter;
import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.IUserManager;
import org.syravel.commons.base.manager.api.IUserProfileManager;
import org.syravel.commons.base.manager.api.ProfileValidationException;
import org.syravel.commons.base.manager.api.UserNotFoundException;
import org.syravel.commons.base.manager.api.UserUpdateException;
import org.syravel.commons.base.manager.api.WrongAttributeValue;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserCredentials;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.manager.impl.transform.UserCredentialsTransformer;
import org.syravel.commons.base.manager.impl.transform.UserProfileTransformer;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.resources.api.IUserCheckConstants;
import org.syravel.commons.base.resources.api.IUserDao;
import org.syravel.commons.base.resources.api.IVerificationTokenDao;
import org.syravel.flexess.umi.api.AuthenticationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * Rolling back for any exception, checked ones included, means a UserUpdateException or
 * ProfileValidationException thrown after a save in the same transaction also undoes that save.
 */
@Transactional(rollbackFor = Exception.class)
public class UserManager extends BaseManager implements IUserManager {

	@Autowired
	private IUserDao userDao;
	@Autowired
	private IVerificationTokenDao verificationTokenDao;
	/**
	 * This field and the next two are filled through their setters, not autowired, and stay null
	 * until wired; only registerUser with business attributes uses them.
	 */
	private IUserProfileManager userProfileManager;
	private IBusinessTypeManager businessTypeManager;
	private UserProfileTransformer userProfileTransformer;

	private static final Logger LOGGER = LoggerFactory.getLogger(UserManager.class);

	@Autowired
	@Qualifier("userTransformer")
	private ITransformer<IUser, User> userTransformer;

	public void setUserProfileTransformer(UserProfileTransformer userProfileTransformer) {
		this.userProfileTransformer = userProfileTransformer;
	}

	public void setUserProfileManager(IUserProfileManager userProfileManager) {
		this.userProfileManager = userProfileManager;
	}

	public void setBusinessTypeManager(IBusinessTypeManager businessTypeManager) {
		this.businessTypeManager = businessTypeManager;
	}

	@Override
	public IUser saveUser(IUser user) throws UserUpdateException {
		User userImpl = userTransformer.makeImpl(user);
		// The DAO check receives the user's id along with name and email; a non-OK code ends the
		// save before the stored user is loaded.
		processResult(userDao.check(user.getUserName(), user.getEmail(), user.getId()));

		if (userImpl.getId() != null) {
			User oldUser = userDao.get(userImpl.getId());
			if (oldUser == null) {
				// A given id with no stored user is reported with only the last flag set, the same
				// flag processResult uses for CHECK_UNKNOWN.
				throw new UserUpdateException(false, false, true);
			}
			// A null password means keep the current one; hash and salt are copied as a pair
			// because checkPassword must rehash with the salt the stored hash was made with.
			if (userImpl.getPassword() == null) {
				userImpl.setPassword(oldUser.getPassword());
				userImpl.setSalt(oldUser.getSalt());
			}
			// The external reference always comes from the stored user, so saveUser cannot change
			// it.
			userImpl.setExternalRef(oldUser.getExternalRef());
			Set<SocialNetworkLogin> oldlogins = oldUser.getLogins();
			// Logins are matched by oauth id: a stored login absent from the incoming user is
			// deleted through the DAO, and a matching incoming login takes over the stored login's
			// id so the save refers to the existing login.
			for (SocialNetworkLogin oldlogin : oldlogins) {
				SocialNetworkLogin login = findByOauthId(userImpl, oldlogin.getOauthId());
				if (login == null) {
					userDao.removeOuathId(oldlogin.getOauthId(), userImpl.getId());
				} else {
					login.setId(oldlogin.getId());
				}
			}
		}
		// the logins are saved together with the user (cascade), so a new user's logins point to the saved user
		return userTransformer.make(userDao.save(userImpl));

	}

	/**
	 * Scans linearly and returns the first login whose oauth id equals networkId, or null when
	 * none does.
	 */
	private static SocialNetworkLogin findByOauthId(User user, String networkId) {
		Set<SocialNetworkLogin> logins = user.getLogins();
		for (SocialNetworkLogin socialNetworkLogin : logins) {
			if (socialNetworkLogin.getOauthId().equals(networkId)) {
				return socialNetworkLogin;
			}
		}
		return null;
	}

	@Override
	public void removeUser(long userId) {
		User user = userDao.get(userId);
		// A missing user returns silently, with no authorization check.
		if (user == null) {
			return;
		}
		getAuthorizationManager().check(user, UserOperations.modifyUser.name());
		// After the modifyUser check, the user's oauth ids and verification token are deleted
		// before the user record itself.
		userDao.removeOuathIds(userId);
		verificationTokenDao.removeToken(userId);
		userDao.remove(userId);
	}

	@Override
	@Nonnull
	public List<IUser> getUsers() {
		List<IUser> users = new ArrayList<>();
		List<User> foundUsers = userDao.getUsers();
		for (User user : foundUsers) {
			// The returned list is never null; users whose conversion raises
			// AccessControlException are skipped and only traced.
			try {
				users.add(userTransformer.make(user));
			} catch (AccessControlException e) {
				LOGGER.trace("Access is denied {}", user);
			}
		}
		return users;
	}

	@Override
	public IUser getUser(long userId) {
		User user = userDao.get(userId);
		if (user == null) {
			return null;
		}
		return userTransformer.make(user);
	}

	@Override
	public long countUsers() {
		return userDao.countUsers();
	}

	@Override
	public IUser findUser(String userName) {
		User user = userDao.findUser(userName);
		if (user == null) {
			return null;
		}
		return userTransformer.make(user);
	}

	@Override
	public IUser registerUser(@Nonnull String userName, @Nonnull String email) throws UserUpdateException {
		return registerUser(userName, email, null);
	}

	@Override
	public IUser registerUser(@Nonnull String login, String email, String fullName) throws UserUpdateException {
		String name = Strings.nullToEmpty(fullName).trim();
		// Splits on whitespace runs into at most two parts: "Ann Marie Lee" gives first name "Ann"
		// and last name "Marie Lee", "Ann" gives "Ann" and "", and a null or blank name gives two
		// empty strings.
		String[] names = name.split("\\s+", 2);
		if (names.length < 2) {
			return registerUser(login, email, name, "");
		}
		return registerUser(login, email, names[0], names[1]);
	}

	/**
	 * DUPLICATE_MAIL_USERNAME sets both duplicate flags, CHECK_UNKNOWN sets the unknown flag, and
	 * any other non-OK code throws with all three flags false; USER_OK returns normally.
	 */
	private static void processResult(int result) throws UserUpdateException {
		if (result != IUserCheckConstants.USER_OK) {
			boolean emailDuplicate = result == IUserCheckConstants.DUPLICATE_MAIL || result == IUserCheckConstants.DUPLICATE_MAIL_USERNAME;
			boolean userNameDuplicate = result == IUserCheckConstants.DUPLICATE_USERNAME || result == IUserCheckConstants.DUPLICATE_MAIL_USERNAME;
			boolean resultUnknown = result == IUserCheckConstants.CHECK_UNKNOWN;
			throw new UserUpdateException(userNameDuplicate, emailDuplicate, resultUnknown);
		}
	}

	@Override
	public IUser findUserByEmail(String email) {
		User user = userDao.findUserByEmail(email);
		if (user == null) {
			return null;
		}
		// Unlike getUser and findUser by name, this lookup is guarded by the getByEmail
		// permission, checked only when a user was found.
		getAuthorizationManager().check(user, UserOperations.getByEmail.name());
		return userTransformer.make(user);
	}

	@Override
	public void setPassword(long userId, @Nonnull String password) throws UserNotFoundException {
		User user = userDao.get(userId);
		if (user == null) {
			throw new UserNotFoundException(userId);
		}
		modifyPassword(user, password);
	}

	@Override
	public void setPassword(IUser user, @Nonnull String password) {
		// The entity is reloaded by the DTO's id; the password is written to that entity, not to
		// the DTO.
		modifyPassword(userDao.get(user.getId()), password);
	}

	private void modifyPassword(@Nonnull User user, @Nonnull String password) {
		// Each call draws a new salt, so setting the same password twice stores different hashes;
		// the iteration count must match the 1000 used in checkPassword.
		byte[] salt = generateSalt();
		byte[] hash = getHash(1000, password, salt);
		user.setPassword(hash);
		user.setSalt(salt);
		userDao.save(user);
	}

	@Override
	@Nonnull
	public IUserCredentials getCredentials(IUser user) {
		return UserCredentialsTransformer.makeUserCredentials(userDao.get(user.getId()));
	}

	@Transactional
	@Override
	public IUser registerUser(String userId, UserNetwork network) {
		User newUser = userTransformer.getImpl();
		newUser.setUserName(userId);
		newUser.addOauthId(network, userId);
		return userTransformer.make(userDao.save(newUser));
	}

	@Override
	public QueryResponse<IUser> searchUsers(UserFilter filter) {
		QueryResponse<User> resp = null;
		// A null filter searches with a default UserFilter and reports offset 0.
		if (filter == null) {
			resp = userDao.searchUsers(new UserFilter());
		} else {
			resp = userDao.searchUsers(filter);
		}
		List<IUser> users = new ArrayList<>();
		for (User u : resp.getRecords()) {
			try {
				users.add(userTransformer.make(u));
			} catch (AccessControlException e) {
				LOGGER.trace("Access is denied {}", u);
			}
		}
		QueryResponse<IUser> newResp = new QueryResponse<>();
		newResp.setRecords(users);
		// The count is taken from the DAO result, so it can exceed the number of records returned
		// when users were skipped for access.
		newResp.setRecordCount(resp.getRecordCount());
		int offset = 0;
		if (filter != null) {
			offset = filter.getFirstPosition();
		}
		newResp.setOffset(offset);
		return newResp;
	}

	@Override
	public IUser findUser(UserNetwork network, String oauthId) {
		// The enum constant's name is the network key given to the DAO; no match yields null.
		return userDao.findUser(network.name(), oauthId).map(userTransformer::make).orElse(null);
	}

	@SuppressWarnings("null")
	@Override
	public boolean checkPassword(IUser udto, String password) throws AuthenticationException {
		User user = userDao.get(udto.getId());
		byte[] salt = user.getSalt();
		// Without a stored salt no hash can be reproduced, so the user is told to reset the
		// password instead of being compared.
		if (salt == null) {
			throw new AuthenticationException("User {0} hasn''t initialized password. Reset it", user.getUserName());
		}
		// hash the given password with the stored salt
		byte[] hash = getHash(1000, password, salt);
		// Arrays.equals compares contents; a null stored password never equals the computed hash.
		return Arrays.equals(hash, user.getPassword());
	}

	@Nonnull
	public static byte[] generateSalt() {
		SecureRandom random;
		try {
			// SHA1PRNG is requested by name; a JVM without it fails with IllegalStateException
			// instead of a checked exception.
			random = SecureRandom.getInstance("SHA1PRNG");
			byte[] result = new byte[8];
			random.nextBytes(result);
			return result;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Nonnull
	public static byte[] getHash(int iterCount, String password, byte[] salt) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			digest.update(salt);
			byte[] input = digest.digest(password.getBytes("UTF-8"));
			for (int i = 0; i < iterCount; i++) {
				digest.reset();
				input = digest.digest(input);
			}
			return input;
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String resetPassword(long userId) throws UserNotFoundException {
		User user = userDao.get(userId);
		if (user == null) {
			throw new UserNotFoundException(userId);
		}
		getAuthorizationManager().check(user, UserOperations.resetPassword.name());
		// The plain text is returned to the caller after its hash and salt are stored; this method
		// keeps no other copy.
		String password = generatePassword(12);
		modifyPassword(user, password);
		return password;
	}

	@Nonnull
	public static String generatePassword(int passwordLendgh) {
		// With start and end both 0 and letters and digits enabled, RandomStringUtils picks only
		// letters and digits, using a new SecureRandom on each call.
		return RandomStringUtils.random(passwordLendgh, 0, 0, true, true, null, new SecureRandom());
	}

	@Override
	public IUser registerNewUser(@Nonnull String username, @Nonnull String email, @Nonnull String password) throws UserUpdateException {

		// The register permission is checked on the user object type, not an instance, because no
		// user exists yet.
		getAuthorizationManager().check(ProtectedObjects.userObject.name(), UserOperations.register.name());

		IUser iuser = registerUser(username, email);
		// registerUser returns a DTO, so the entity is loaded again by id to store the password; a
		// missing entity is reported with the unknown-result flag.
		User user = userDao.get(iuser.getId());
		if (user == null) {
			throw new UserUpdateException(false, false, true);
		}
		modifyPassword(user, password);
		// The returned object was built before the password was set.
		return iuser;
	}

	@Override
	public IUser findUserByAttribute(String businessTypeCode, String value) {
		return userDao.findUserByBusinessType(businessTypeCode, value).map(userTransformer::make).orElse(null);
	}

	@Override
	public IUser registerUser(String login, String email, String fullName, Map<String, String> businessAttributes) throws UserUpdateException, ProfileValidationException {
		// Name splitting matches the three-argument registerUser; business attributes are then
		// handled by the five-argument form.
		String name = Strings.nullToEmpty(fullName).trim();
		String[] names = name.split("\\s+", 2);
		if (names.length < 2) {
			return registerUser(login, email, name, "", businessAttributes);
		}
		return registerUser(login, email, names[0], names[1], businessAttributes);
	}

	@Override
	public IUser registerUser(String fullName, Map<String, String> businessAttributes) throws UserUpdateException, ProfileValidationException {
		// No email is given, and the login is derived from the full name by createUserLogin.
		return registerUser(createUserLogin(fullName), null, fullName, businessAttributes);
	}

	@Nonnull
	private String createUserLogin(@Nullable String baseName) {
		// All whitespace is removed, so "Ann Lee" first tries "AnnLee"; a null name becomes the
		// empty login.
		String login = CharMatcher.whitespace().removeFrom(Strings.nullToEmpty(baseName));
		if (userDao.check(login, null, null) == IUserCheckConstants.USER_OK) {
			return login;
		}
		return createUserLogin(login, 1);
	}

	@Nonnull
	private String createUserLogin(String baseName, int i) {
		String login = baseName + i;
		if (userDao.check(login, null, null) == IUserCheckConstants.USER_OK) {
			return login;
		}
		return createUserLogin(baseName, i + 1);
	}

	@Override
	public IUser registerUser(String login, String email, String firstName, String lastName) throws UserUpdateException {
		// The DAO check gets a null id since the user is new; this form makes no authorization
		// check itself, while registerNewUser and the five-argument form check the register
		// permission before calling it.
		processResult(userDao.check(login, email, null));
		User user = userTransformer.getImpl();
		user.setUserName(login);
		user.setEmail(email);
		user.setFirstName(firstName);
		user.setLastName(lastName);
		return userTransformer.make(userDao.save(user));
	}

	@Override
	public IUser registerUser(String login, String email, String firstName, String lastName, Map<String, String> businessAttributes) throws UserUpdateException,
			ProfileValidationException {
		getAuthorizationManager().check(ProtectedObjects.userObject.name(), UserOperations.register.name());
		IUser user = registerUser(login, email, firstName, lastName);
		IUserProfile userProfile = userProfileManager.getUserProfile(user.getId());
		Preconditions.checkNotNull(userProfile);
		// Codes with no known business type are ignored; known ones are appended to the new user's
		// profile attributes.
		for (String attrCode : businessAttributes.keySet()) {
			IBusinessType bt = businessTypeManager.getBusinessType(attrCode);
			if (bt != null) {
				userProfile.getUserAttributes().add(new AttributeValueDto(bt, businessAttributes.get(attrCode)));
			}
		}
		// Validation runs for the freshly saved user's id; a failure throws
		// ProfileValidationException, and the class-wide rollback then undoes the registration
		// too.
		Set<WrongAttributeValue> attrs = AttributeValidator.validateAttributes(user.getId(), userProfile.getUserAttributes());
		if (!attrs.isEmpty()) {
			throw new ProfileValidationException(attrs);
		}
		// The profile is converted to a UserInfo and its attributes and locale are stored in a
		// separate DAO call.
		UserInfo info = userProfileTransformer.makeImpl(userProfile);
		userDao.saveProfile(user.getId(), info.getUserAttributes(), info.getLocale());
		return user;
	}

	@Override
	public Optional<IUser> getByRef(String ref) {
		// An empty Optional is returned when no user has the reference.
		return userDao.getByRef(ref).map(userTransformer::make);
	}
}
