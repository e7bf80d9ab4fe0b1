/*
 * Synchronous GWT RPC contract for reading the about model, served at aboutService.gwt relative to
 * the module base URL.
 */
package org.syravel.commons.gwt.shared.service.about;

import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.about.AboutModel;
import org.syravel.commons.gwt.shared.service.IReadDomainService;

@RemoteServiceRelativePath("aboutService.gwt")
public interface IAboutService extends IReadDomainService<LoadConfig, AboutModel> {

	/**
	 * Fixed string keys for this service and its loader, marked so translation tools skip them.
	 */
	String	ID		= "AboutService_SERVICE"; //$NON-NLS-1$
	String	LOADER	= "AboutService_LOADER"; //$NON-NLS-1$
}
