/*
 * Contract for saving, listing, finding by name and removing system events.
 */
package org.syravel.commons.base.manager.api;

import java.util.List;

import org.syravel.commons.base.manager.api.obj.ISystemEvent;

public interface ISystemEventManager {

	ISystemEvent saveSystemEvent( ISystemEvent systemEvent );

	List<ISystemEvent> getSystemEvents();

	ISystemEvent getSystemEvent( String systemEventName );

	void removeSystemEvent( ISystemEvent systemEvent );
}
