/*
 * Client-side helpers that turn a user model, a first and last name pair, or phone and mobile
 * strings into SafeHtml. The text itself is built by the shared UsersShared methods and then
 * passed to SafeHtmls.getSafeHtml together with a fallback string. Overloads that take no fallback
 * pass AppRs.MSG.unknown() as that fallback.
 */
package org.syravel.commons.gwt.app.client;

import com.google.gwt.safehtml.shared.SafeHtml;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.app.shared.UsersShared;
import org.syravel.commons.gwt.app.shared.model.user.UserModel;

public class Users extends UsersShared {

	/**
	 * Protected, so only this package and subclasses can create an instance, and every member here
	 * is static.
	 */
	protected Users() {
		// Forbidden
	}

	@Nonnull
	public static SafeHtml getUserName(final UserModel user, @Nonnull final String unknown) {
		// The user argument is not marked nullable here, while the overload below marks it
		// nullable and forwards it to this one unchanged.
		return SafeHtmls.getSafeHtml(UsersShared.getUserNameAsString(user), unknown);
	}

	@Nonnull
	public static SafeHtml getUserName(@Nullable final UserModel user) {
		return getUserName(user, AppRs.MSG.unknown());
	}

	@Nonnull
	public static SafeHtml getCustomerName(@Nullable final String firstName, @Nullable final String lastName) {
		return SafeHtmls.getSafeHtml(UsersShared.getUserName(firstName, lastName), AppRs.MSG.unknown());
	}

	@Nonnull
	public static SafeHtml getCustomerPhone(@Nullable final String phone, @Nullable final String mobile) {
		return getUserPhone(phone, mobile, AppRs.MSG.unknown());
	}

	@Nonnull
	public static SafeHtml getUserPhone(@Nullable final String phone, @Nullable final String mobile, final String unknown) {
		// processPhone is inherited from UsersShared, and this overload builds the text from the
		// two separate phone and mobile strings.
		return SafeHtmls.getSafeHtml(processPhone(phone, mobile), unknown);
	}

	@Nonnull
	public static SafeHtml getUserPhone(@Nullable final UserModel user) {
		return getUserPhone(user, AppRs.MSG.unknown());
	}

	@Nonnull
	public static SafeHtml getUserPhone(final UserModel user, final String unknown) {
		// Unlike the string overload, UsersShared.processPhone here takes the phone data from the
		// whole user model.
		return SafeHtmls.getSafeHtml(UsersShared.processPhone(user), unknown);
	}
}
