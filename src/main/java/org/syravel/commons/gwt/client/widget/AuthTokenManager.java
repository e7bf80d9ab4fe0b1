package org.syravel.commons.gwt.client.widget;

import javax.annotation.Nullable;

import org.syravel.commons.gwt.flexess.shared.model.AuthData;

/**
 * Keeps the tokens of the last authentication.
 */
public interface AuthTokenManager {

	/**
	 * @param authData result of an authentication; null forgets the tokens
	 */
	void updateTokens(@Nullable AuthData authData);

}
