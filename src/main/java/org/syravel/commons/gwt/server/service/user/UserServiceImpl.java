/*
 * REST controller under /UserService for plain user models; it adds no members of its own and
 * passes UserModel.class to AbstractUserServiceImpl as its model type.
 */
package org.syravel.commons.gwt.server.service.user;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.service.user.UserService;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The users as UserRestService calls them.
 */
@RestController
@RequestMapping("/UserService")
public class UserServiceImpl extends AbstractUserServiceImpl<UserModel> implements UserService {

	public UserServiceImpl() {
		super(UserModel.class);
	}

}
