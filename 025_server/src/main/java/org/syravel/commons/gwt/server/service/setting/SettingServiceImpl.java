package org.syravel.commons.gwt.server.service.setting;

import java.util.Collection;
import java.util.List;

import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.gwt.shared.loader.LoadConfig;
import org.syravel.commons.gwt.shared.model.setting.SettingModel;
import org.syravel.commons.gwt.shared.service.setting.SettingService;
import org.springframework.beans.factory.annotation.Required;

public class SettingServiceImpl extends AbstractDomainServiceImpl implements SettingService {

	private ISystemPropertyManager manager;

	public List<SettingModel> getAll( final LoadConfig config ) {
		final List<ISystemProperty> settings = manager.getProperties();

		return adapter.mapAsList(settings, SettingModel.class);
	}

	@Override
	public SettingModel create( final SettingModel prototype ) {
		// Only the id of the created property is copied back onto the prototype, which is then
		// returned.
		final ISystemProperty newSetting = manager.createProperty(adapter.map(prototype, ISystemProperty.class));
		prototype.setId(newSetting.getId());
		return prototype;
	}

	public void remove( final Collection<SettingModel> models ) {
		for ( final SettingModel model : models ) {
			// Settings are removed by name, not by id, one manager call per model.
			manager.removeProperty(model.getName());
		}
	}

	@Override
	public void update( final SettingModel model ) {
		manager.updateProperty(adapter.map(model, ISystemProperty.class));
	}

	@Required
	public void setManager( final ISystemPropertyManager manager ) {
		this.manager = manager;
	}

	/**
	 * Returns defaultValue only when the manager yields null; an empty string is returned as is.
	 */
	public String getValue( final String name, final String defaultValue ) {
		final String value = manager.get(name);
		return value == null ? defaultValue : value;
	}

}
