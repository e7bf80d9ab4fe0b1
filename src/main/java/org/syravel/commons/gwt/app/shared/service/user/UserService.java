package org.syravel.commons.gwt.app.shared.service.user;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

/**
 * REST paging CRUD service for users.
 */
public interface UserService extends PageCrudDomainRestService<PageCrudRestLoadConfigBean<UserModel>, UserModel> {

}
