/*
 * Async contract fixed to plain LoadConfig; it declares nothing itself.
 */
package org.syravel.commons.gwt.shared.service;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface IDomainServiceAsync<M> extends ICustomDomainServiceAsync<LoadConfig, M> {

	// Empty

}
