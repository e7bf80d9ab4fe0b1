/*
 * Gin module that installs UtilsGinModule and binds DynamicList of LocaleModel to L18nDynamicList
 * as a singleton. It reports a fixed ID string through getId.
 */
package org.syravel.commons.gwt.app.client.gin;

import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;

import org.syravel.commons.gwt.client.gin.InstallableGinModule;
import org.syravel.commons.gwt.client.gin.UtilsGinModule;
import org.syravel.commons.gwt.client.model.l18n.L18nDynamicList;
import org.syravel.commons.gwt.client.widget.DynamicList;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

public class AppGinModule extends InstallableGinModule {

	private static final String ID = "AppGinModule";

	@Override
	protected void configure() {
		install(new UtilsGinModule());
		// The anonymous TypeLiteral subclass keeps the generic argument, so a request for
		// DynamicList<LocaleModel> gets one shared L18nDynamicList.
		bind(new TypeLiteral<DynamicList<LocaleModel>>() {
		}).to(L18nDynamicList.class).in(Singleton.class);
	}

	@Override
	protected String getId() {
		return ID;
	}
}
