/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client.auth;

import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.IResetAuthenticationData;
import org.syravel.flexess.umi.api.ISignUpData;
import org.syravel.flexess.umi.api.IUser;
import org.syravel.flexess.umi.api.ResetAuthenticationException;
import org.syravel.flexess.umi.api.SignUpException;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;

/**
 * Logs users in, resets passwords and signs users up.
 */
public interface IAuthenticationProvider {

	/** @return the user, null for bad credentials */
	IUser authenticate(IAuthenticationData data) throws AuthenticationException, UnsupportedAuthenticationMethodException;

	boolean isResetEnable();

	void reset(IResetAuthenticationData data) throws ResetAuthenticationException, UnsupportedAuthenticationMethodException;

	boolean isSignUpEnable();

	void signUp(ISignUpData data) throws SignUpException, UnsupportedAuthenticationMethodException;
}
