/*
 * Wraps a UserServiceAsync in a CrudServiceTools so client code can get a GXT paging loader for
 * UserModel records through one Guice-injected singleton.
 */
package org.syravel.commons.gwt.app.client.service.user;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.service.user.UserServiceAsync;
import org.syravel.commons.gwt.client.service.CrudServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;

@Singleton
public class UserTools {

	private final CrudServiceTools<UserModel, UserServiceAsync> tool;

	@Inject
	public UserTools(final UserServiceAsync srv) {
		super();
		tool = new CrudServiceTools<UserModel, UserServiceAsync>(srv);
	}

	/**
	 * Returns the loader built by the wrapped CrudServiceTools. Its load configs carry UserModel
	 * and its results are pages of UserModel.
	 */
	public PagingLoader<GxtCrudLoadConfig<UserModel>, PagingLoadResult<UserModel>> getLoader() {
		return tool.getLoader();
	}

}
