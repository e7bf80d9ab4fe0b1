/*
 * Static helpers that turn a user model into display text: a name built from the first and last
 * name, falling back to the login name with anything from '@' onward cut off, and two phone
 * lookups. Null input gives an empty string rather than an exception.
 */
package org.syravel.commons.gwt.app.shared;

import com.google.common.base.Joiner;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.shared.model.ref.AttributeValueModel;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeCodeModel;
import org.syravel.commons.gwt.shared.tools.Strings;

public class UsersShared {

    protected UsersShared() {
    }

    @Nonnull
    public static String getUserNameAsString(@Nullable UserModel user) {
        if (user == null) {
            return "";
        }
        // With both parts null the join gives "", so the code falls through to the login name.
        String name = getUserName(user.getFirstName(), user.getLastName());
        if (Strings.isValuable(name)) {
            return name;
        }
        // Try to get name as mail
        name = user.getName();
        if (Strings.isEmpty(name)) {
            return "";
        }
        if (name.contains("@")) {
            // Only the text before the first '@' is kept, so "ann@x" becomes "ann" and a name
            // starting with '@' becomes "".
            return name.substring(0, name.indexOf('@'));
        }
        return name;
    }

    @Nonnull
    public static String getUserName(@Nullable String firstName, @Nullable String lastName) {
        // Nulls are skipped, but empty strings are not: ("Ann", null) gives "Ann", (null, null)
        // gives "", and ("", "Lee") gives " Lee".
        return Joiner.on(' ').skipNulls().join(firstName, lastName);
    }

    public static String processPhone(@Nullable String phone, @Nullable String mobile) {
        // The phone wins when valuable, then the mobile, else "".
        return Strings.isValuable(phone) ? phone : Strings.isValuable(mobile) ? mobile : "";
    }

    @Nonnull
    public static String processPhone(UserModel user) {
        if (user == null) {
            return "";
        }
        UserProfileModel profile = user.getUserProfile();
        if (profile == null) {
            return "";
        }
        // Each null along user, profile and attribute yields "".
        AttributeValueModel attribute = profile.getAttribute(BusinessTypeCodeModel.MOB.getCode());
        return attribute == null ? "" : attribute.getStringValue();
    }

}
