package org.syravel.commons.gxt.admin.base.client.module.home.mvc;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.syravel.commons.gwt.client.app.GeneralModule;
import org.syravel.commons.gxt.admin.base.client.resource.AdminBaseRs;

/**
 * The Class HomeModule.
 */
@Singleton
public class HomeModule extends GeneralModule {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -1854389134724558555L;

	/**
	 * Instantiates a new home module.
	 */
	@Inject
	public HomeModule() {
		// Uses HomeController.ID so the module entry and its controller share one id.
		super(HomeController.ID);
		setModuleDescription(AdminBaseRs.TXT.homeModuleDescription());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.syravel.commons.gwt.client.app.GeneralModule#supportsOffline()
	 */
	@Override
	public boolean supportsOffline() {
		// Home module should be always available
		return true;
	}
}
