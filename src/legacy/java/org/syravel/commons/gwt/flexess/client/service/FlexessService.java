/*
 * Declares the GWT RPC contract at flexessService.gwt for session handling: logging out, checking
 * whether the current user may perform an operation on a domain model or a named object,
 * authenticating, and the optional password reset and sign-up flows. The three enums are the
 * outcome codes those flows return to the client instead of throwing. The check methods signal
 * failure with NoUserException or AccessDenidedException instead.
 */
package org.syravel.commons.gwt.flexess.client.service;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.service.AccessDenidedException;
import org.syravel.commons.gwt.client.service.NoUserException;
import org.syravel.commons.gwt.flexess.client.service.flexess.IGwtAuthenticationData;
import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.shared.model.DomainNewModel;

@RemoteServiceRelativePath("flexessService.gwt")
public interface FlexessService extends RemoteService {

	String ID = "FlexessService_SERVICE";

	public enum ResetStatus {
		Done, Disable, NotFound
	}

	public enum SignUpStatus {
		Done, Disable, Exist
	}

	public enum AuthStatus {
		Authenticated,
		NotEnroled,
		BadCredentials,
		NotAuthorized, Reset
	}

	void logOut();

	void check(@Nonnull DomainNewModel object, @Nonnull String operation) throws NoUserException, AccessDenidedException;

	void check(@Nonnull String object, @Nonnull String operation) throws NoUserException, AccessDenidedException;

	@Nonnull
	AuthData authenticate(@Nonnull IGwtAuthenticationData<?> data);

	boolean isResetEnable();

	@Nonnull
	ResetStatus reset(@Nonnull String email);

	boolean isSignUpEnable();

	@Nonnull
	SignUpStatus signUp(@Nonnull String email);

}
