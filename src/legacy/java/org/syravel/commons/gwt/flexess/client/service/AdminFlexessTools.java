/*
 * Wraps the injected role admin service in a CrudServiceTools helper and passes on that helper's
 * paging loader, so GXT widgets can page through RoleModel records.
 */
package org.syravel.commons.gwt.flexess.client.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.client.service.CrudServiceTools;
import org.syravel.commons.gwt.flexess.shared.model.RoleModel;
import org.syravel.commons.gwt.flexess.shared.service.AdminFlexessServiceAsync;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;

/**
 * Under Guice singleton scope the injector gives every caller the same instance, so they all share
 * the one helper.
 */
@Singleton
public class AdminFlexessTools {

	private final CrudServiceTools<RoleModel, AdminFlexessServiceAsync> tool;

	@Inject
	public AdminFlexessTools(AdminFlexessServiceAsync service) {
		super();
		// The helper is built once here and held in a final field.
		tool = new CrudServiceTools<>(service);
	}

	public PagingLoader<GxtCrudLoadConfig<RoleModel>, PagingLoadResult<RoleModel>> getLoader() {
		return tool.getLoader();
	}

}
