package org.syravel.commons.gwt.app.shared.service.user;

import org.syravel.commons.gwt.app.shared.model.user.UserExtModel;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

/**
 * REST paging CRUD service for users with their roles.
 */
public interface UserExtService extends PageCrudDomainRestService<PageCrudRestLoadConfigBean<UserExtModel>, UserExtModel> {

	/**
	 * Unlike the paging methods, this takes no load config and returns a single model.
	 */
	UserExtModel getCurrentUser();

}
