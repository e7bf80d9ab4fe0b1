/*
 * Contract for reading, saving and removing user profiles by id, and a separate default profile;
 * both save calls may reject values with ProfileValidationException. It also builds attribute
 * values for an id from a list of business types and resolves a user's locale.
 */
package org.syravel.commons.base.manager.api;

import java.util.List;
import java.util.Locale;

import org.syravel.commons.base.manager.api.obj.IUserProfile;
import org.syravel.commons.base.ref.manager.api.obj.IAttributeValue;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;

public interface IUserProfileManager {

	IUserProfile getUserProfile( long id );

	IUserProfile getDefaultUserProfile();

	IUserProfile saveUserProfile( IUserProfile userProfile ) throws ProfileValidationException;

	IUserProfile saveDefaultProfile( IUserProfile userProfile ) throws ProfileValidationException;

	void removeUserProfile( Long id );

	void removeDefaultProfile();

	List<IAttributeValue> fillAttributes( long id, List<IBusinessType> bussinesTypes );

	/**
	 * Locale of the user's profile, or the system property "locale" when the profile has none.
	 */
	Locale getUserLocale( long id );
}
