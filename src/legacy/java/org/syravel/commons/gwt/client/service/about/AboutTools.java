/*
 * Gives client code a GXT paging loader for AboutModel results by wrapping the injected async
 * about service in a ServiceTools helper and exposing that helper's loader.
 */
package org.syravel.commons.gwt.client.service.about;

import com.google.inject.Inject;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.client.service.ServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtLoadConfig;
import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.about.AboutModel;
import org.syravel.commons.gwt.shared.service.about.IAboutServiceAsync;

public class AboutTools {

	private final ServiceTools<AboutModel, IAboutServiceAsync> tool;

	@Inject
	public AboutTools(final IAboutServiceAsync aboutService) {
		// The helper is built once here, so every getLoader call on this object goes through the
		// same ServiceTools instance.
		tool = new ServiceTools<>(aboutService);
	}

	public PagingLoader<GxtLoadConfig<LoadConfig>, PagingLoadResult<AboutModel>> getLoader() {
		return tool.getLoader();
	}
}
