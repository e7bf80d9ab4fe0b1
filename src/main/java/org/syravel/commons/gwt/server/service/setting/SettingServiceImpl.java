/*
 * Exposes system properties over REST as SettingModel objects, with endpoints to list, create,
 * update and delete them and to read a single value by name. Each endpoint maps between
 * SettingModel and ISystemProperty through the inherited adapter and delegates to the property
 * manager, which must be injected via setManager first.
 */
package org.syravel.commons.gwt.server.service.setting;

import java.util.List;

import org.syravel.commons.base.manager.api.ISystemPropertyManager;
import org.syravel.commons.base.ref.manager.api.obj.ISystemProperty;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.setting.SettingModel;
import org.syravel.commons.gwt.shared.service.setting.SettingService;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(SettingService.SRV_PATH)
public class SettingServiceImpl extends AbstractDomainServiceImpl implements SettingService {

	private ISystemPropertyManager manager;

	@Override
	@RequestMapping(value = M_CRUD_R, method = RequestMethod.POST)
	public PageLoadResultBean<SettingModel> getAll( @RequestBody final PageCrudRestLoadConfigBean<SettingModel> config ) {
		// The paging config is ignored; all properties are loaded and wrapped by toPage.
		final List<ISystemProperty> settings = manager.getProperties();

		return toPage(adapter.mapAsList(settings, SettingModel.class));
	}

	@Override
	@RequestMapping(value = M_CRUD_C, method = RequestMethod.PUT)
	public SettingModel create( @RequestBody final SettingModel prototype ) {
		final ISystemProperty newSetting = manager.createProperty(adapter.map(prototype, ISystemProperty.class));
		// Only the id the manager assigned is copied back onto the prototype, which is then
		// returned to the caller.
		prototype.setId(newSetting.getId());
		return prototype;
	}

	@Override
	@RequestMapping(value = M_CRUD_D, method = RequestMethod.DELETE)
	public void remove( @RequestBody final List<SettingModel> models ) {
		for ( final SettingModel model : models ) {
			// Properties are removed by name rather than by id, with one manager call per model;
			// an empty list removes nothing.
			manager.removeProperty(model.getName());
		}
	}

	@Override
	@RequestMapping(value = M_CRUD_U, method = RequestMethod.POST)
	public void update( @RequestBody final SettingModel model ) {
		manager.updateProperty(adapter.map(model, ISystemProperty.class));
	}

	@Required
	public void setManager( final ISystemPropertyManager manager ) {
		this.manager = manager;
	}

	@Override
	@RequestMapping(value = M_R_BY_NAME, method = RequestMethod.GET)
	public String getValue( @PathVariable( "name" ) final String name, @RequestParam( value = "defaultValue", required = false ) final String defaultValue ) {
		final String value = manager.get(name);
		// The default applies only when the manager returns null: for a missing name with
		// defaultValue "x" the result is "x", and with no defaultValue parameter it is null.
		return value == null ? defaultValue : value;
	}

}
