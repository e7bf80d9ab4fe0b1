/*
 * Converts users in both directions between the IUser interface form and the User domain entity.
 * makeImpl copies the scalar fields into a new entity from getImpl and re-adds each social login.
 * make builds a UserDto and turns each login's stored network name back into a UserNetwork
 * constant.
 */
package org.syravel.commons.base.manager.impl.transform;

import java.util.Set;

import org.syravel.commons.base.domain.SocialNetworkLogin;
import org.syravel.commons.base.domain.User;
import org.syravel.commons.base.domain.UserNetwork;
import org.syravel.commons.base.manager.api.obj.ISocialNetworkLogin;
import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.base.manager.impl.dto.SocialNetworkDto;
import org.syravel.commons.base.manager.impl.dto.UserDto;

public class UserTransformer extends AbstractTransformer<IUser, User> {

	@Override
	public User makeImpl(IUser p) {
		if (p == null) {
			return null;
		}
		final User user = getImpl();
		user.setId(p.getId());
		user.setUserName(p.getUserName());
		user.setEmail(p.getEmail());
		user.setDescription(p.getDescription());
		user.setFirstName(p.getFirstName());
		user.setLastName(p.getLastName());
		// The login set must not be null, because the loop below dereferences it.
		final Set<ISocialNetworkLogin> logins = p.getOauthIds();
		for (final ISocialNetworkLogin login : logins) {
			user.addOauthId(login.getUserNetwork(), login.getOauthId());
		}
		return user;
	}

	@Override
	public User getImpl() {
		// Each call returns a fresh entity, so separate conversions never share an instance.
		return new User();
	}

	@Override
	public IUser make(User p) {
		if (p == null) {
			return null;
		}
		final UserDto dto = new UserDto();
		dto.setId(p.getId());
		dto.setUserName(p.getUserName());
		dto.setEmail(p.getEmail());
		dto.setDescription(p.getDescription());
		dto.setFirstName(p.getFirstName());
		dto.setLastName(p.getLastName());
		final Set<SocialNetworkLogin> logins = p.getLogins();
		for (final SocialNetworkLogin login : logins) {
			// valueOf throws IllegalArgumentException if the stored network name matches no
			// UserNetwork constant.
			dto.addOauth(new SocialNetworkDto(login.getOauthId(), UserNetwork.valueOf(login.getNetwork())));
		}
		return dto;
	}

}
