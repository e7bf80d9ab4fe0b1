/*
 * Manages system events by converting between ISystemEvent and the SystemEvent entity with the
 * transformer, and reading and writing through the DAO. getSystemEvents fills a cached list on its
 * first call and returns that same list on later calls. Saves and removals set the cache to null
 * so the next listing reloads. getSystemEvent always goes straight to the DAO, and no method here
 * performs an authorization check.
 */
package org.syravel.commons.base.manager.impl;

import java.util.ArrayList;
import java.util.List;

import org.syravel.commons.base.domain.ref.SystemEvent;
import org.syravel.commons.base.manager.api.ISystemEventManager;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.manager.api.obj.ISystemEvent;
import org.syravel.commons.base.resources.api.ISystemEventDao;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SystemEventManager extends BaseManager implements ISystemEventManager {
    
    private ITransformer<ISystemEvent, SystemEvent> systemEventTransformer;
    private ISystemEventDao systemEventDao;
    
    /**
     * Cached on first call and dropped when an event is saved or removed.
     */
    private List<ISystemEvent> events;
    
    public void setSystemEventTransformer(ITransformer<ISystemEvent, SystemEvent> systemEventTransformer) {
        this.systemEventTransformer = systemEventTransformer;
    }
    
    public void setSystemEventDao(ISystemEventDao systemEventDao) {
        this.systemEventDao = systemEventDao;
    }
    
    @Override
    public List<ISystemEvent> getSystemEvents() {
        // An empty DAO result caches an empty list, so the DAO is not asked again until a save or
        // removal clears it.
        if (events == null) {
            events = new ArrayList<>();
            List<SystemEvent> ev = systemEventDao.getSystemEventst();
            for (SystemEvent event : ev) {
                events.add(systemEventTransformer.make(event));
            }
        }
        return events;
    }
    
    public ISystemEvent getSystemEvent(String code) {
        SystemEvent event = systemEventDao.get(code);
        if (event == null) {
            return null;
        }
        return systemEventTransformer.make(event);
    }
    
    @Override
    public void removeSystemEvent(ISystemEvent event) {
        // A null from makeImpl leaves both the store and the cache untouched.
        SystemEvent ev = systemEventTransformer.makeImpl(event);
        if (ev == null) {
            return;
        }
        // The cache is cleared before the DAO call, so it is dropped even if the removal then
        // fails.
        events = null;
        systemEventDao.remove(ev);
    }
    
    @Override
    public ISystemEvent saveSystemEvent(ISystemEvent event) {
        SystemEvent se = systemEventTransformer.makeImpl(event);
        if (se == null) {
            return null;
        }
        events = null;
        // Returns the transformed result of the DAO save rather than the caller's object.
        return systemEventTransformer.make(systemEventDao.save(se));
    }
    
}
