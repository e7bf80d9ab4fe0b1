/*
 * Selects a module by id and also acts as a history event whose token is that id. dispatch filters
 * handlers, so only those whose getModuleId is empty or equal to this event's id are called. A
 * mutable parameter map travels with the event, and setData and getData use a reserved key in that
 * same map. Because Bus stores the event instance for replay, parameters set before firing are
 * replayed with it.
 */
package org.syravel.commons.gwt.client.mvc.event.module;

import com.google.common.collect.Maps;
import com.google.web.bindery.event.shared.Event;

import java.util.Map;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.base.resource.BaseRs;
import org.syravel.commons.gwt.client.mvc.event.IHistoryEvent;

public class ModuleEvent extends Event<ModuleHandler> implements IHistoryEvent {

	public static final String ANY_ID = "";
	/**
	 * Reserved key for the data slot; an addParameter call with this exact name overwrites the
	 * data.
	 */
	private final static String DATA = "org.syravel.commons.gwt.app.client.mvc.event.module.ModuleEvent_data";

	public ModuleEvent(@Nonnull final String moduleId) {
		this.moduleId = moduleId;
		this.parameters = Maps.newHashMap();
	}

	public static final Event.Type<ModuleHandler> TYPE = new Event.Type<>();

	@Override
	public Event.Type<ModuleHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ModuleHandler handler) {
		final String id = handler.getModuleId();
		// For example, an "orders" event reaches handlers with id "orders" or "" and skips one
		// with "users". A handler id must not be null, since isEmpty is called on it.
		if (id.isEmpty() || moduleId.equals(id)) {
			handler.onModule(this);
		}
	}

	@Nonnull
	public String getModuleId() {
		return moduleId;
	}

	@Override
	@Nonnull
	public String getToken() {
		return moduleId;
	}

	@Override
	@Nonnull
	public String getPageName() {
		return BaseRs.FMT.page(moduleId);
	}

	@Nonnull
	private final String moduleId;

	@Nonnull
	private final Map<String, Object> parameters;

	public <V> void addParameter(final String name, final V value) {
		parameters.put(name, value);
	}

	@SuppressWarnings("unchecked")
	public <V> V getParameter(final String name) {
		return (V) parameters.get(name);
	}

	public <V> void setData(final V value) {
		parameters.put(DATA, value);
	}

	@SuppressWarnings("unchecked")
	public <V> V getData() {
		return (V) parameters.get(DATA);
	}

}
