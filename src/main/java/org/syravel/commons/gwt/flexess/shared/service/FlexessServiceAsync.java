/*
 * Asynchronous GWT RPC interface for access checks, password reset, sign-up, log-out and
 * authentication; each call returns at once and delivers its result or failure through the
 * callback.
 */
package org.syravel.commons.gwt.flexess.shared.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

import org.syravel.commons.gwt.flexess.shared.model.AuthData;
import org.syravel.commons.gwt.flexess.shared.service.flexess.IGwtAuthenticationData;
import org.syravel.commons.gwt.shared.model.DomainNewModel;

public interface FlexessServiceAsync {

	void check(String object, String operation, AsyncCallback<Void> callback);

	void check(DomainNewModel object, String operation, AsyncCallback<Void> callback);

	void isResetEnable(AsyncCallback<Boolean> callback);

	/**
	 * The result type is the ResetStatus nested in the synchronous FlexessService interface.
	 */
	void reset(String login, AsyncCallback<FlexessService.ResetStatus> callback);

	void isSignUpEnable(AsyncCallback<Boolean> callback);

	void signUp(String login, AsyncCallback<FlexessService.SignUpStatus> callback);

	void logOut(AsyncCallback<Void> callback);

	/**
	 * Takes authentication data with any payload type.
	 */
	void authenticate(IGwtAuthenticationData<?> data, AsyncCallback<AuthData> callback);

}
