/*
 * Asynchronous mirror of ILocalizationService: each method takes the synchronous parameters plus a
 * callback that receives the result, Void for setLocale.
 */
package org.syravel.commons.gwt.shared.service.localization;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.syravel.commons.gwt.shared.model.localization.LocaleModel;

public interface ILocalizationServiceAsync {

	void getLanguages(AsyncCallback<List<LocaleModel>> callback);

	void setLocale(LocaleModel model, AsyncCallback<Void> callback);

}
