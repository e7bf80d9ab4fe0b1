/*
 * DTO of a user profile: the user, a list of attribute values and the user settings. The
 * getUserAttribute overloads search that list by business type. The IBusinessType form takes the
 * type's code and delegates to the code search, while the Long form compares business type ids.
 */
package org.syravel.commons.base.manager.impl.dto;

import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.manager.api.obj.IUserSettings;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;

/**
 * User profile: the user, its attribute values and its settings.
 */
public class UserProfileDto extends DomainDto implements IUserProfile {

	private static final long serialVersionUID = 2606843549532051232L;

	private IUser user;
	/**
	 * Mutable: attribute values are added to it directly.
	 */
	private List<IAttributeValue> userAttributes = new ArrayList<>();
	private IUserSettings userSettings;

	@Override
	public IUser getUser() {
		return this.user;
	}

	public void setUser(final IUser user) {
		this.user = user;
	}

	@Override
	public List<IAttributeValue> getUserAttributes() {
		return this.userAttributes;
	}

	public void setUserAttributes(final List<IAttributeValue> userAttributes) {
		this.userAttributes = userAttributes;
	}

	@Override
	public IUserSettings getUserSettings() {
		return this.userSettings;
	}

	public void setUserSettings(final IUserSettings userSettings) {
		this.userSettings = userSettings;
	}

	@Override
	public IAttributeValue getUserAttribute(final IBusinessType bizType) {
		// Matches only on the type's code; the type's id is not used.
		return getUserAttribute(bizType.getCode());
	}

	@Override
	public IAttributeValue getUserAttribute(final Long bizTypeId) {
		for (final IAttributeValue attribute : this.userAttributes) {
			// Linear scan that returns the first match. Values without a business type are
			// skipped, and a null bizTypeId throws NullPointerException.
			if (attribute.getBusinessType() != null && bizTypeId.equals(attribute.getBusinessType().getId())) {
				return attribute;
			}
		}
		// Returns null when no value has a business type with that id, which includes an empty
		// list.
		return null;
	}

	@Override
	public IAttributeValue getUserAttribute(final String bizType) {
		for (final IAttributeValue attribute : this.userAttributes) {
			// Same first-match scan as the id search, comparing codes instead; a null code
			// argument throws NullPointerException once any value has a business type.
			if (attribute.getBusinessType() != null && bizType.equals(attribute.getBusinessType().getCode())) {
				return attribute;
			}
		}
		return null;
	}

}
