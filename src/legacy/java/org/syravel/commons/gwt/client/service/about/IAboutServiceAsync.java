/*
 * Asynchronous twin that GWT pairs with IAboutService by name and package, carrying the same
 * LoadConfig and AboutModel type arguments.
 */
package org.syravel.commons.gwt.client.service.about;

import org.syravel.commons.gwt.client.model.about.AboutModel;
import org.syravel.commons.gwt.client.service.IReadDomainServiceAsync;
import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface IAboutServiceAsync extends IReadDomainServiceAsync<LoadConfig, AboutModel> {
}
