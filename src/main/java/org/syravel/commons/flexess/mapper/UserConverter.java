/*
 * Orika converter that turns a base-manager user into a Flexess User keyed by the user's id as a
 * string, carrying the email and user name as attributes.
 */
package org.syravel.commons.flexess.mapper;

import ma.glasnost.orika.CustomConverter;
import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.metadata.Type;

import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.flexess.umi.api.impl.User;
import org.springframework.stereotype.Component;

@Component
public class UserConverter extends CustomConverter<IUser, User> {

	@Override
	public User convert(final IUser source, final Type<? extends User> destination, final MappingContext context) {
		// The id becomes the User key, so a user without one cannot be converted.
		if (source.getId() == null) {
			throw new IllegalStateException("Can't convert user with null id");
		}
		// For example, an id of 42 yields the key "42".
		final User result = new User(String.valueOf(source.getId()));
		result.addAttribute("email", source.getEmail()); //$NON-NLS-1$
		result.addAttribute("name", source.getUserName()); //$NON-NLS-1$
		return result;
	}

	@Override
	public boolean canConvert(final Type<?> sourceType, final Type<?> destinationType) {
		// Any subtype of IUser is accepted as the source, but the destination must be exactly
		// User.
		return this.sourceType.isAssignableFrom(sourceType) && this.destinationType.equals(destinationType);
	}

}
