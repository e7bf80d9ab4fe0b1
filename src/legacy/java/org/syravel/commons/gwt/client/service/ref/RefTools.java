/*
 * Exposes a GXT paging loader for BusinessTypeModel results, taken from a ServiceTools helper
 * built around the injected async ref service.
 */
package org.syravel.commons.gwt.client.service.ref;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.client.service.ServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtLoadConfig;
import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;
import org.syravel.commons.gwt.shared.service.ref.RefServiceAsync;

/**
 * Guice keeps one RefTools per injector, so all callers that inject it share one helper and the
 * service it wraps.
 */
@Singleton
public class RefTools {

	private final ServiceTools<BusinessTypeModel, RefServiceAsync> tool;

	@Inject
	public RefTools(final RefServiceAsync srv) {
		tool = new ServiceTools<>(srv);
	}

	public PagingLoader<GxtLoadConfig<LoadConfig>, PagingLoadResult<BusinessTypeModel>> getLoader() {
		return tool.getLoader();
	}
}
