/*
 * Asynchronous counterpart of IAboutService that adds no calls of its own and inherits the generic
 * read contract for LoadConfig requests and AboutModel results.
 */
package org.syravel.commons.gwt.shared.service.about;

import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.about.AboutModel;
import org.syravel.commons.gwt.shared.service.IReadDomainServiceAsync;

public interface IAboutServiceAsync extends IReadDomainServiceAsync<LoadConfig, AboutModel> {
	// empty
}
