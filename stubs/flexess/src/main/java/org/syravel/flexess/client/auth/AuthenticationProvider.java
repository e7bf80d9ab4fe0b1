/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client.auth;

import org.syravel.flexess.umi.api.AuthenticationException;
import org.syravel.flexess.umi.api.IAuthenticationData;
import org.syravel.flexess.umi.api.IResetAuthenticationData;
import org.syravel.flexess.umi.api.ISignUpData;
import org.syravel.flexess.umi.api.IUmiUserManager;
import org.syravel.flexess.umi.api.IUser;
import org.syravel.flexess.umi.api.ResetAuthenticationException;
import org.syravel.flexess.umi.api.SignUpException;
import org.syravel.flexess.umi.api.UmiException;
import org.syravel.flexess.umi.api.UnsupportedAuthenticationMethodException;

/**
 * Asks the program's user store; its other failures of reset and sign-up become a
 * ResetAuthenticationException or a SignUpException.
 */
public class AuthenticationProvider implements IAuthenticationProvider {

	private IUmiUserManager umiUserManager;

	@Override
	public IUser authenticate(IAuthenticationData data) throws AuthenticationException, UnsupportedAuthenticationMethodException {
		return umiUserManager.authenticate(data);
	}

	@Override
	public boolean isResetEnable() {
		return umiUserManager.isResetEnable();
	}

	@Override
	public void reset(IResetAuthenticationData data) throws ResetAuthenticationException, UnsupportedAuthenticationMethodException {
		try {
			umiUserManager.reset(data);
		} catch (ResetAuthenticationException | UnsupportedAuthenticationMethodException e) {
			throw e;
		} catch (UmiException e) {
			throw new ResetAuthenticationException(e.getMessage());
		}
	}

	@Override
	public boolean isSignUpEnable() {
		return umiUserManager.isSignUpEnable();
	}

	@Override
	public void signUp(ISignUpData data) throws SignUpException, UnsupportedAuthenticationMethodException {
		try {
			umiUserManager.signUp(data);
		} catch (SignUpException | UnsupportedAuthenticationMethodException e) {
			throw e;
		} catch (UmiException e) {
			throw new SignUpException(e);
		}
	}

	public void setUmiUserManager(IUmiUserManager umiUserManager) {
		this.umiUserManager = umiUserManager;
	}
}
