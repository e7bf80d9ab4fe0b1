/*
 * REST controller under /UserExtService that adds roles to the user handling of
 * AbstractUserServiceImpl. save stores the user through the superclass, then hands the model's
 * roles to flexessUtils; toModel builds the model through the superclass, then reads its roles
 * from flexessUtils. Both need flexessUtils injected before any call.
 */
package org.syravel.commons.gwt.server.service.user;

import org.syravel.commons.base.manager.api.obj.IUser;
import org.syravel.commons.flexess.service.GwtFlexessUtils;
import org.syravel.commons.gwt.app.shared.model.user.UserExtModel;
import org.syravel.commons.gwt.app.shared.service.user.UserExtService;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The users with their roles as UserExtRestService calls them: create and update also set the user's roles
 * to the model's.
 */
@RestController
@RequestMapping("/UserExtService")
public class UserExtServiceImpl extends AbstractUserServiceImpl<UserExtModel> implements UserExtService {

	private GwtFlexessUtils flexessUtils;

	public UserExtServiceImpl() {
		super(UserExtModel.class);
	}

	@Override
	protected IUser save(final UserExtModel model) {
		final IUser user = super.save(model);
		// Keyed by the id of the user returned by super.save, as text, e.g. 42 gives "42"; toModel
		// reads roles under the same key.
		flexessUtils.updateRoles(String.valueOf(user.getId()), model.getRoles());
		return user;
	}

	@Override
	protected UserExtModel toModel(final IUser user) {
		final UserExtModel model = super.toModel(user);
		model.setRoles(flexessUtils.getGwtUserRoles(String.valueOf(user.getId())));
		return model;
	}

	@Required
	public void setFlexessUtils(final GwtFlexessUtils flexessUtils) {
		this.flexessUtils = flexessUtils;
	}

}
