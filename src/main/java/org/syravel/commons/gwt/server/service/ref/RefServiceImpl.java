/*
 * Exposes business types over REST for the GWT client, mapping between backend IBusinessType
 * objects and BusinessTypeModel through the inherited adapter. All reads and writes go through the
 * business type manager, which must be injected via setManager before any call. Listing results
 * are wrapped into a page by the inherited toPage.
 */
package org.syravel.commons.gwt.server.service.ref;

import java.util.Collection;
import java.util.List;

import org.syravel.commons.base.manager.api.IBusinessTypeManager;
import org.syravel.commons.base.ref.manager.api.obj.IBusinessType;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;
import org.syravel.commons.gwt.shared.service.ref.RefService;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(RefService.SRV_PATH)
public class RefServiceImpl extends AbstractDomainServiceImpl implements RefService {

	private IBusinessTypeManager manager;

	@Override
	@RequestMapping(value = M_CRUD_R, method = RequestMethod.POST)
	public PageLoadResultBean<BusinessTypeModel> getAll( @RequestBody final PageCrudRestLoadConfigBean<BusinessTypeModel> config ) {
		// The load config is not consulted; every business type is loaded and handed to toPage.
		final List<IBusinessType> businessTypes = manager.getBusinessTypes();

		return toPage(adapter.mapAsList(businessTypes, BusinessTypeModel.class));
	}

	public BusinessTypeModel create( final BusinessTypeModel prototype ) {
		final IBusinessType newBusinessType = manager.saveBusinessType(adapter.map(prototype, IBusinessType.class));
		// Only the id assigned by the manager is copied back; the other fields of the returned
		// prototype stay as the caller sent them.
		prototype.setId(newBusinessType.getId());
		return prototype;
	}

	public void remove( final Collection<BusinessTypeModel> models ) {
		// One removal call per model, by id; an empty collection removes nothing.
		for ( final BusinessTypeModel model : models ) {
			manager.removeBusinessType(model.getId());
		}
	}

	public void update( final BusinessTypeModel model ) {
		manager.saveBusinessType(adapter.map(model, IBusinessType.class));
	}

	@Override
	@RequestMapping(value = M_R_BY_CODE, method = RequestMethod.GET)
	public BusinessTypeModel getByCode( @PathVariable( "code" ) final String code ) {
		return adapter.map(manager.getBusinessType(code), BusinessTypeModel.class);
	}

	/**
	 * Spring's required check makes sure the manager property is set when the bean is configured.
	 */
	@Required
	public void setManager( final IBusinessTypeManager manager ) {
		this.manager = manager;
	}

}
