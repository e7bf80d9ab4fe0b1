/*
 * Mutating contract over the plain LoadConfig, with no bound on the model type; each operation may
 * throw NoUserException.
 */
package org.syravel.commons.gwt.shared.service;

import java.util.Collection;

import org.syravel.commons.gwt.shared.loader.LoadConfig;

public interface IDomainService<M> extends IReadDomainService<LoadConfig, M> {

	void remove(Collection<M> items) throws NoUserException;

	M create(M model) throws NoUserException;

	void update(M model) throws NoUserException;

}
