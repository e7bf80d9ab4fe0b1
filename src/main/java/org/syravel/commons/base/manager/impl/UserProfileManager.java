/*
 * Reads and writes per-user profiles and the shared default profile, checking permissions with the
 * authorization manager from BaseManager against a UserProfile that carries only a user id, null
 * for the default profile. Saves validate attributes with AttributeValidator, convert the profile
 * through the profile transformer and store it through the user DAO, then build the returned
 * profile from what the DAO gave back. The transformer and the system property manager are
 * supplied through setters; the latter provides the fallback locale.
 */
package org.syravel.commons.base.manager.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang.LocaleUtils;
import org.syravel.commons.base.domain.CommonProfileAttributeValue;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserAttributeValue;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.UserProfile;
import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.manager.api.IUserProfileManager;
import org.syravel.commons.base.manager.api.ProfileValidationException;
import org.syravel.commons.base.manager.api.WrongAttributeValue;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.impl.transform.UserProfileTransformer;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.base.resources.api.IUserDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class UserProfileManager extends BaseManager implements IUserProfileManager {

	@Autowired
	private IUserDao userDao;
	private UserProfileTransformer userProfileTransformer;
	private ISystemPropertyManager systemPropertyManager;

	public void setSystemPropertyManager(ISystemPropertyManager systemPropertyManager) {
		this.systemPropertyManager = systemPropertyManager;
	}

	public void setUserProfileTransformer(UserProfileTransformer userProfileTransformer) {
		this.userProfileTransformer = userProfileTransformer;
	}

	@SuppressWarnings("null")
	@Override
	public IUserProfile getUserProfile(long userId) {
		// A missing user yields null before the profile is loaded; no permission check is made
		// here.
		User user = userDao.get(userId);
		if (user == null) {
			return null;
		}
		return userProfileTransformer.make(userDao.getUserProfile(userId), user);
	}

	@Override
	public IUserProfile saveUserProfile(IUserProfile profile) throws ProfileValidationException {
		// Permission is judged on a UserProfile built from the user id alone, so no stored profile
		// has to be loaded for the check.
		getAuthorizationManager().check(createFakeProfile(profile.getUser().getId()), UserOperations.modifyUserProfile.name());
		return saveUserProfileInternal(profile);
	}

	@Nonnull
	protected IUserProfile saveUserProfileInternal(IUserProfile profile) throws ProfileValidationException {
		Long userId = profile.getUser().getId();
		Set<WrongAttributeValue> attrs = AttributeValidator.validateAttributes(userId, profile.getUserAttributes());
		if (!attrs.isEmpty()) {
			// есть ошибки в заполнении профиля
			IUserProfile oldProdile = getUserProfile(userId);
			if (oldProdile != null) {
				// Errors are forgiven for attributes whose stored value is unchanged: if a stored
				// value "123" now fails validation, resubmitting "123" still saves, while a new
				// failing value throws.
				for (IAttributeValue oldAttribute : oldProdile.getUserAttributes()) {
					WrongAttributeValue wrongAttribute = getWrongAttribute(oldAttribute, attrs);
					// A match needs the same business type and an equal non-null string value; a
					// stored null value never forgives an error.
					if (wrongAttribute != null && oldAttribute.getStringValue() != null && oldAttribute.getStringValue().equals(wrongAttribute.getAttribute().getStringValue())) {
						attrs.remove(wrongAttribute);
					}
				}
			}
			if (!attrs.isEmpty()) {
				throw new ProfileValidationException(attrs);
			}
		}
		UserInfo info = userProfileTransformer.makeImpl(profile);
		// The result is built from the UserInfo the DAO returns, not the converted one, together
		// with the user reloaded by id.
		info = userDao.saveProfile(userId, info.getUserAttributes(), info.getLocale());
		return userProfileTransformer.make(info, userDao.get(userId));
	}

	/**
	 * Returns the first wrong value whose business type id equals the old attribute's, comparing
	 * ids null-safely, or null when none matches.
	 */
	private WrongAttributeValue getWrongAttribute(IAttributeValue oldAttribute, Set<WrongAttributeValue> attrs) {
		for (WrongAttributeValue wrongAttribute : attrs) {
			if (Objects.equals(wrongAttribute.getAttribute().getBusinessType().getId(), oldAttribute.getBusinessType().getId())) {
				return wrongAttribute;
			}
		}
		return null;
	}

	/**
	 * Builds a new UserProfile whose user has only the given id; null is used for checks on the
	 * default profile.
	 */
	private static UserProfile createFakeProfile(Long id) {
		UserProfile profile = new UserProfile();
		User user = new User();
		user.setId(id);
		profile.setUser(user);
		return profile;
	}

	@Override
	public void removeUserProfile(Long userId) {
		getAuthorizationManager().check(createFakeProfile(userId), UserOperations.modifyUserProfile.name());
		userDao.removeProfile(userId);
	}

	@Override
	public List<IAttributeValue> fillAttributes(long userId, List<IBusinessType> businessTypes) {
		// Values are looked up by business type id; the result follows the order of businessTypes
		// and leaves out types the user has no value for.
		Map<Long, UserAttributeValue> attrs = userDao.getAttributeMap(userId);
		List<IAttributeValue> foundAttrs = new ArrayList<>();
		for (IBusinessType bt : businessTypes) {
			UserAttributeValue attr = attrs.get(bt.getId());
			if (attr != null) {
				foundAttrs.add(userProfileTransformer.makeUserAttributeValue(attr));
			}
		}
		return foundAttrs;
	}

	@Override
	public IUserProfile getDefaultUserProfile() {
		UserInfo info = userDao.getDefaultUserProfile();
		getAuthorizationManager().check(createFakeProfile(null), UserOperations.viewDefaultProfile.name());
		return userProfileTransformer.make(info);
	}

	@SuppressWarnings("null")
	@Override
	public IUserProfile saveDefaultProfile(IUserProfile profile) throws ProfileValidationException {
		if (profile == null) {
			throw new IllegalArgumentException("Profile cannot be null");
		}
		getAuthorizationManager().check(createFakeProfile(null), UserOperations.modifyDefaultProfile.name());
		// Validation is run with a null user id.
		Set<WrongAttributeValue> wa = AttributeValidator.validateAttributes(null, profile.getUserAttributes());
		if (!wa.isEmpty()) {
			throw new ProfileValidationException(wa);
		}

		List<CommonProfileAttributeValue> attrs = userProfileTransformer.makeDefaultAttributeImpl(profile);
		// The locale is taken from the profile's user settings.
		UserInfo info = userDao.saveDefaultProfile(attrs, profile.getUserSettings().getLocale());
		return userProfileTransformer.make(info);
	}

	@Override
	public void removeDefaultProfile() {
		getAuthorizationManager().check(createFakeProfile(null), UserOperations.modifyDefaultProfile.name());
		userDao.removeDefaultProfile();
	}

	@SuppressWarnings("null")
	@Override
	public Locale getUserLocale(long userId) {
		IUserProfile profile = getUserProfile(userId);
		if (profile == null || profile.getUserSettings() == null || profile.getUserSettings().getLocale() == null) {
			// The "locale" system property is used when the user, the settings or their locale is
			// missing; LocaleUtils.toLocale returns null for a null string, so without that
			// property the result is null.
			return LocaleUtils.toLocale(systemPropertyManager.get("locale"));
		}
		return profile.getUserSettings().getLocale();
	}

}
