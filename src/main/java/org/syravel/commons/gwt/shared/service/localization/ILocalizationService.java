/*
 * Synchronous GWT RPC contract, served at localizationService.gwt, that returns the list of
 * LocaleModel entries and sets a locale sent by the client.
 */
package org.syravel.commons.gwt.shared.service.localization;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

@RemoteServiceRelativePath("localizationService.gwt")
public interface ILocalizationService extends RemoteService {

	/**
	 * Fixed string keys for this service and its store, marked so translation tools skip them.
	 */
	String	ID		= "LocalizationService_SERVICE"; //$NON-NLS-1$
	String	STORE	= "LocalizationService_STORE"; //$NON-NLS-1$

	List<LocaleModel> getLanguages();

	void setLocale(LocaleModel locale);

}
