/*
 * Fixed UI labels for the admin module, read through AdminModuleRs.MSG. Each method returns the
 * string in its annotation unless a locale properties file overrides that method's key.
 */
package org.syravel.commons.gxt.admin.module.client.resource;

import com.google.gwt.i18n.client.Constants;

public interface SimpleText extends Constants {

	@DefaultStringValue("Role view")
	String roleView();

	@DefaultStringValue("Role template")
	String roleTemplate();

	@DefaultStringValue("Default role")
	String defaultRole();

	@DefaultStringValue("Security model")
	String securityModel();

	@DefaultStringValue("Role permition attributes")
	String rolePermitionAttributes();

	@DefaultStringValue("User view")
	String userView();

	@DefaultStringValue("Description")
	String description();

	@DefaultStringValue("Email")
	String email();

	@DefaultStringValue("First name")
	String firstName();

	@DefaultStringValue("Last name")
	String lastName();

	@DefaultStringValue("Oauth id's")
	String oauthIds();

	@DefaultStringValue("User profile")
	String userProfile();

	@DefaultStringValue("User Flexess roles")
	String userFlexessRoles();
	
	@DefaultStringValue("User OpenId's")
	String userOpenIds();

	/**
	 * This has the same text as userProfile but is a separate key, so the tab label can be
	 * translated independently.
	 */
	@DefaultStringValue("User profile")
	String userProfileEditTab();

	@DefaultStringValue("System event")
	String event();

	@DefaultStringValue("Subject")
	String subject();

	/**
	 * The key is template, while the default label reads Text.
	 */
	@DefaultStringValue("Text")
	String template();

	@DefaultStringValue("Template view")
	String templateView();
}
