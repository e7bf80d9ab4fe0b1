/*
 * Hands out a GXT paging loader of SettingModel results, obtained from a ServiceTools helper that
 * wraps the injected async setting service.
 */
package org.syravel.commons.gwt.client.service.setting;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;

import org.syravel.commons.gwt.client.service.ServiceTools;
import org.syravel.commons.gwt.shared.loader.GxtLoadConfig;
import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.setting.SettingModel;
import org.syravel.commons.gwt.shared.service.setting.SettingServiceAsync;

/**
 * As a Guice singleton, one instance, and so one ServiceTools helper, is shared by every class in
 * the injector that asks for SettingTools.
 */
@Singleton
public class SettingTools {

	private final ServiceTools<SettingModel, SettingServiceAsync> tool;

	@Inject
	public SettingTools(final SettingServiceAsync srv) {
		tool = new ServiceTools<>(srv);
	}

	public PagingLoader<GxtLoadConfig<LoadConfig>, PagingLoadResult<SettingModel>> getLoader() {
		return tool.getLoader();
	}

}
