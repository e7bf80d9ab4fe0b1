/*
 * Declares typed accessors that let GXT widgets read and write a user's email, profile, linked
 * social logins, full name and description as ValueProvider objects.
 */
package org.syravel.commons.gxt.admin.module.client.module.user.model;

import com.sencha.gxt.core.client.ValueProvider;

import java.util.Set;

import org.syravel.commons.gwt.app.client.model.user.SocialNetworkLoginModel;
import org.syravel.commons.gwt.app.client.model.user.UserModel;
import org.syravel.commons.gwt.app.client.model.user.UserProfileModel;
import org.syravel.commons.gwt.client.model.DomainProperties;

public interface UserProperties extends DomainProperties<Long, UserModel> {

	ValueProvider<UserModel, String> email();

	ValueProvider<UserModel, UserProfileModel> userProfile();

	/**
	 * The value is a set of social network logins, so one provider yields the whole collection
	 * rather than a single entry.
	 */
	ValueProvider<UserModel, Set<SocialNetworkLoginModel>> oauthIds();

	ValueProvider<UserModel, String> fullName();

	ValueProvider<UserModel, String> description();

}
