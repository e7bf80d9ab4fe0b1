/*
 * Immutable IResetAuthenticationData holding a single email address, fixed in the constructor and
 * returned by getEmail.
 */
package org.syravel.commons.flexess.service;

import javax.annotation.Nonnull;

import org.syravel.flexess.umi.api.IResetAuthenticationData;

public final class EmailResetAuthenticationData implements IResetAuthenticationData {

	@Nonnull
	private final String email;

	public EmailResetAuthenticationData(@Nonnull String email) {
		this.email = email;
	}

	@Nonnull
	public String getEmail() {
		return email;
	}
}
