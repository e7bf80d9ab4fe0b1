package org.syravel.commons.gwt.app.shared;

import com.google.common.base.Joiner;
import com.google.gwt.safehtml.shared.SafeHtml;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.shared.model.ref.AttributeValueModel;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeCodeModel;
import org.syravel.commons.gwt.shared.tools.Strings;

/**
 * Static helpers that turn a user into display text; the protected constructor still allows
 * subclassing.
 */
public class UsersShared {

	private static final String NOTHING = "";

	protected UsersShared() {
		// Utility class
	}

	@Nonnull
	public static SafeHtml getUserName(final UserModel user, @Nonnull final String unknown) {
		return Strings.getSafeHtml(process(user), unknown);
	}

	/**
	 * Returns empty for a null user, the joined first and last name if non-empty, else the login
	 * name cut at the first '@', else null.
	 */
	private static String process(final UserModel user) {
		if (user == null) {
			return NOTHING;
		}
		String name = getUserName(user.getFirstName(), user.getLastName());
		if (!name.isEmpty()) {
			return name;
		}
		name = user.getName();
		if (name != null && !name.isEmpty()) {
			if (name.contains("@")) {
				// An email-like login such as "ann@host" shows as "ann".
				return name.substring(0, name.indexOf('@'));
			}
			return name;
		}
		return null;
	}

	@Nonnull
	public static String getUserName(final String firstName, final String lastName) {
		// Null parts are skipped, so ("Ann", null) gives "Ann" and (null, null) gives an empty
		// string; empty strings are still joined, so ("", "Lee") gives " Lee".
		return Joiner.on(' ').skipNulls().join(firstName, lastName);
	}

	@Nonnull
	public static SafeHtml getUserPhone(final UserModel user, final String unknown) {
		return Strings.getSafeHtml(processPhone(user), unknown);
	}

	/**
	 * Empty for a missing user or profile, null when the profile has no mobile attribute.
	 */
	private static String processPhone(final UserModel user) {
		if (user == null) {
			return NOTHING;
		}
		final UserProfileModel profile = user.getUserProfile();
		if (profile == null) {
			return NOTHING;
		}
		final AttributeValueModel attribute = profile.getAttribute(BusinessTypeCodeModel.MOB.getCode());
		return attribute == null ? null : attribute.getStringValue();
	}
}
