/*
 * Declares data access for SystemEvent entities keyed by String, with a listing, saveIfNew and
 * removal.
 */
package org.syravel.commons.base.resources.api;

import java.util.List;

import org.syravel.commons.base.domain.ref.SystemEvent;

public interface ISystemEventDao extends GenericDao<SystemEvent, String> {

	public List<SystemEvent> getSystemEventst();

	public void saveIfNew(SystemEvent event);

	/**
	 * Overloads the inherited remove(PK) by taking the entity instead of its id.
	 */
	public void remove(SystemEvent event);
}
