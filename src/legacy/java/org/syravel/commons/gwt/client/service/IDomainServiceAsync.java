/*
 * Async CRUD service with the load configuration fixed to plain LoadConfig.
 */
package org.syravel.commons.gwt.client.service;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface IDomainServiceAsync<M> extends ICustomDomainServiceAsync<LoadConfig, M> {
}
