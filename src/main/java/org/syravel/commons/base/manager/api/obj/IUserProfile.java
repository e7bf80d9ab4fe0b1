package org.syravel.commons.base.manager.api.obj;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;

/**
 * Core public interface of UserProfileEntity abstract object. Contains
 * ID/getters for user attributes and custom attributes.
 */
public interface IUserProfile extends IDomain {

	/**
	 * Return User which settings and account entity are refer to.
	 *
	 */
	IUser getUser();

	/**
	 * Return profile attributes of the user.
	 */
	List<IAttributeValue> getUserAttributes();

	/**
	 * Settings of this user, including the preferred locale.
	 */
	IUserSettings getUserSettings();

	/**
	 * Looks for user specific attribute and return its value
	 */
	IAttributeValue getUserAttribute(IBusinessType bizType);

	/**
	 * Looks for user specific attribute and return its value
	 */
	IAttributeValue getUserAttribute(Long bizTypeId);

	/**
	 * Lookup by business type code string; the result is nullable and the code must not be null.
	 */
	@Nullable
	IAttributeValue getUserAttribute(@Nonnull String bizType);

}
