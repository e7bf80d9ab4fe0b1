/*
 * Static helper that copies a user's password, salt and id into a credentials DTO, returning null
 * for a null user.
 */
package org.syravel.commons.base.manager.impl.transform;

import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.manager.impl.dto.UserCredentialsDto;

public class UserCredentialsTransformer {

	public static UserCredentialsDto makeUserCredentials(final User user) {
		if (user == null) {
			return null;
		}
		UserCredentialsDto credentials = new UserCredentialsDto();
		credentials.setPassword(user.getPassword());
		credentials.setSalt(user.getSalt());
		// The DTO carries the user's id, not the user object.
		credentials.setUserId(user.getId());
		return credentials;
	}
}
