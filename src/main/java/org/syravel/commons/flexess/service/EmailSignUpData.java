/*
 * Immutable ISignUpData holding one email address, fixed at construction and returned by getEmail.
 */
package org.syravel.commons.flexess.service;

import javax.annotation.Nonnull;

import org.syravel.flexess.umi.api.ISignUpData;

public final class EmailSignUpData implements ISignUpData {

	private final String email;

	public EmailSignUpData(@Nonnull String email) {
		this.email = email;
	}

	@Nonnull
	public String getEmail() {
		return email;
	}
}
