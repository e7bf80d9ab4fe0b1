package org.syravel.commons.flexess.mapper;

import ma.glasnost.orika.CustomConverter;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.flexess.umi.api.impl.User;
import org.springframework.stereotype.Component;

@Component
public class UserConverter extends CustomConverter<IUser, User> {

	/*
	 * (non-Javadoc)
	 * @see ma.glasnost.orika.CustomConverter#convert(java.lang.Object, ma.glasnost.orika.metadata.Type)
	 */
	@Override
	public User convert(final IUser source, final Type<? extends User> destination) {
		if (source.getId() == null) {
			throw new IllegalStateException("Can't convert user with null id");
		}
		final User result = new User(source.getId().toString());
		result.addAttribute("email", source.getEmail());
		result.addAttribute("name", source.getUserName());
		return result;
	}

}
