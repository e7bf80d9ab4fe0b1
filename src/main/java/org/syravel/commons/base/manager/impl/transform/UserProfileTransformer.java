/*
 * Converts a user profile between its interface form and the UserInfo entity. Each attribute value
 * is rebuilt on the other side, with its business type converted by a setter-injected transformer,
 * and the locale moves between the profile's settings and the entity. The user travels separately:
 * going into the entity it is converted onto every attribute, and coming out it is set only when
 * passed as the first extra parameter. The two public helpers reuse the same per-attribute mapping
 * for profile-wide attributes and single values.
 */
package org.syravel.commons.base.manager.impl.transform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.syravel.commons.base.domain.AttributeValue;
import org.syravel.commons.base.domain.CommonProfileAttributeValue;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserAttributeValue;
import org.syravel.commons.base.domain.UserInfo;
import org.syravel.commons.base.domain.ref.BusinessType;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.impl.dto.AttributeValueDto;
import org.syravel.commons.base.manager.impl.dto.UserProfileDto;
import org.syravel.commons.base.manager.impl.dto.ref.UserSettingsDto;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Required;

public class UserProfileTransformer extends AbstractTransformer<IUserProfile, UserInfo> {

	/**
	 * Injected by field autowiring and resolved by the bean name userTransformer.
	 */
	@Autowired
	@Qualifier ("userTransformer")
	private ITransformer<IUser, User> userTransformer;

	private ITransformer<IBusinessType, BusinessType> businessTypeTransformer;

	/**
	 * Expects a non-null profile with a non-null attribute list, since both are dereferenced
	 * without a check, so there is no null-in, null-out rule here.
	 */
	@Override
	public UserInfo makeImpl(final IUserProfile p) {
		final UserInfo uinfo = new UserInfo();
		final List<UserAttributeValue> attrs = new ArrayList<>();
		final List<IAttributeValue> oldAttrs = p.getUserAttributes();
		for (final IAttributeValue a : oldAttrs) {
			UserAttributeValue userAttr = new UserAttributeValue();
			userAttr.setId(a.getId());
			userAttr.setBusinessType(businessTypeTransformer.makeImpl(a.getBusinessType()));
			// The profile's user is converted anew for each attribute, so three attributes mean
			// three makeImpl calls on the user transformer.
			userAttr.setUser(userTransformer.makeImpl(p.getUser()));
			userAttr.setValueStr(a.getStringValue());
			// Called only after the string value and business type are set on the attribute.
			AttributeValue.setTypedValue(userAttr);
			attrs.add(userAttr);
		}
		uinfo.setUserAttributes(attrs);
		// Without settings, the entity's locale is left unset.
		if (p.getUserSettings() != null) {
			uinfo.setLocale(p.getUserSettings().getLocale());
		}
		return uinfo;
	}

	/**
	 * Uses the same mapping as makeImpl but builds CommonProfileAttributeValue objects, which get
	 * no user. The list is returned rather than stored on an entity.
	 */
	public List<CommonProfileAttributeValue> makeDefaultAttributeImpl(final IUserProfile p) {
		final List<CommonProfileAttributeValue> attrs = new ArrayList<>();
		final List<IAttributeValue> oldAttrs = p.getUserAttributes();
		for (final IAttributeValue a : oldAttrs) {
			CommonProfileAttributeValue userAttr = new CommonProfileAttributeValue();
			userAttr.setId(a.getId());
			userAttr.setBusinessType(businessTypeTransformer.makeImpl(a.getBusinessType()));
			userAttr.setValueStr(a.getStringValue());
			AttributeValue.setTypedValue(userAttr);
			attrs.add(userAttr);
		}
		return attrs;
	}

	/**
	 * Single-attribute form of the loop in make(UserInfo, Object...), copying the id, the raw
	 * string value and the converted business type, with no user.
	 */
	public IAttributeValue makeUserAttributeValue(final UserAttributeValue a) {
		final AttributeValueDto adto = new AttributeValueDto();
		adto.setId(a.getId());
		adto.setStringValue(a.getValueStr());
		adto.setBusinessType(businessTypeTransformer.make(a.getBusinessType()));
		return adto;
	}

	@Override
	public IUserProfile make(final UserInfo info) {
		// The cast makes params itself null rather than a one-element array holding null, so the
		// user branch is skipped.
		return make(info, (Object[]) null);
	}

	@Override
	public IUserProfile make(final UserInfo info, final Object... params) {
		final List<UserAttributeValue> attributes = info.getUserAttributes();
		final Locale locale = info.getLocale();
		UserProfileDto profile = new UserProfileDto();
		// Only params[0] is read, and it must be a User since it is cast directly. With no user,
		// the profile's user stays unset.
		if (params != null && params[0] != null) {
			profile.setUser(userTransformer.make((User) params[0]));
		}
		List<IAttributeValue> attrs = new ArrayList<>();
		for (UserAttributeValue a : attributes) {
			AttributeValueDto adto = new AttributeValueDto();
			adto.setId(a.getId());
			adto.setStringValue(a.getValueStr());
			adto.setBusinessType(businessTypeTransformer.make(a.getBusinessType()));
			attrs.add(adto);
		}
		profile.setUserAttributes(attrs);
		// Settings are always created, even when the entity's locale is null, so the output
		// profile always has settings.
		UserSettingsDto settings = new UserSettingsDto();
		settings.setLocale(locale);
		profile.setUserSettings(settings);
		return profile;
	}

	@Override
	public UserInfo getImpl() {
		return new UserInfo();
	}

	@Required
	public void setBusinessTypeTransformer(final ITransformer<IBusinessType, BusinessType> businessTypeTransformer) {
		this.businessTypeTransformer = businessTypeTransformer;
	}
}
