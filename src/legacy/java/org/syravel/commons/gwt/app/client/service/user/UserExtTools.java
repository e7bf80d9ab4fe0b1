/*
 * Wraps a UserExtServiceAsync in a CrudServiceTools so client code can get a GXT paging loader for
 * UserExtModel records through one Guice-injected singleton.
 */
package org.syravel.commons.gwt.app.client.service.user;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.app.shared.model.user.UserExtModel;
import org.syravel.commons.gwt.app.shared.service.user.UserExtServiceAsync;
import org.syravel.commons.gwt.client.service.CrudServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;

@Singleton
public class UserExtTools {

	private final CrudServiceTools<UserExtModel, UserExtServiceAsync> tool;

	@Inject
	public UserExtTools(final UserExtServiceAsync srv) {
		super();
		tool = new CrudServiceTools<UserExtModel, UserExtServiceAsync>(srv);
	}

	/**
	 * Returns the loader built by the wrapped CrudServiceTools. Its load configs carry
	 * UserExtModel and its results are pages of UserExtModel.
	 */
	public PagingLoader<GxtCrudLoadConfig<UserExtModel>, PagingLoadResult<UserExtModel>> getLoader() {
		return tool.getLoader();
	}

}
