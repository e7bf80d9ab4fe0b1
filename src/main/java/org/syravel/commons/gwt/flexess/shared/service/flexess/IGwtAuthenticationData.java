/*
 * User name plus an optional typed payload for authentication.
 */
package org.syravel.commons.gwt.flexess.shared.service.flexess;

import javax.annotation.Nullable;

public interface IGwtAuthenticationData<A> {

	public String getUserName();

	@Nullable
	public A getAuthenticateObject();

}
