/*
 * REST controller for mail templates and the system events they refer to. Reads go to the template
 * and event managers, and the inherited adapter maps the results to models. Writes map the model
 * to the domain interface IMailTemplate and hand it to the manager. Create and update share
 * saveTemplate, but only create maps the result back. Both managers come in through @Required
 * setters and must be set before any request is served.
 */
package org.syravel.commons.gwt.server.service.mail;

import java.util.List;

import org.syravel.commons.base.manager.api.IMailTemplateManager;
import org.syravel.commons.base.manager.api.ISystemEventManager;
import org.syravel.commons.base.manager.api.obj.IMailTemplate;
import org.syravel.commons.gwt.app.shared.model.user.MailTemplateModel;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.app.shared.service.mail.MailTemplateService;
import org.syravel.commons.gwt.server.service.AbstractDomainServiceImpl;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Mail templates and the system events they belong to, as MailTemplateRestService calls them.
 */
@RestController
@RequestMapping(MailTemplateService.SRV_PATH)
public class MailTemplateServiceImpl extends AbstractDomainServiceImpl implements MailTemplateService {

	private IMailTemplateManager manager;

	private ISystemEventManager eventManager;

	/**
	 * The load config is ignored; every template is returned.
	 */
	@Override
	@RequestMapping(value = M_CRUD_R, method = RequestMethod.POST)
	public PageLoadResultBean<MailTemplateModel> getAll( @RequestBody final PageCrudRestLoadConfigBean<MailTemplateModel> config ) {
		// Delegates to the list endpoint and passes the whole list to the inherited toPage.
		return toPage(getAll());
	}

	@Override
	@RequestMapping(value = M_GET_ALL, method = RequestMethod.GET)
	public List<MailTemplateModel> getAll() {
		return adapter.mapAsList(manager.getMailTemplates(), MailTemplateModel.class);
	}

	@Override
	@RequestMapping(value = M_GET_EVENTS, method = RequestMethod.GET)
	public List<SystemEventModel> getEvents() {
		return adapter.mapAsList(eventManager.getSystemEvents(), SystemEventModel.class);
	}

	@Override
	@RequestMapping(value = M_CRUD_C, method = RequestMethod.PUT)
	public MailTemplateModel create( @RequestBody final MailTemplateModel model ) {
		// The object returned by saveTemplate is mapped back, so the answer reflects the saved
		// template rather than the request body.
		return adapter.map(manager.saveTemplate(adapter.map(model, IMailTemplate.class)), MailTemplateModel.class);
	}

	@Override
	@RequestMapping(value = M_CRUD_U, method = RequestMethod.POST)
	public void update( @RequestBody final MailTemplateModel model ) {
		// This is the same save as create, but the saved object is discarded, so an update answers
		// with no body.
		manager.saveTemplate(adapter.map(model, IMailTemplate.class));
	}

	@Override
	@RequestMapping(value = M_CRUD_D, method = RequestMethod.DELETE)
	public void remove( @RequestBody final List<MailTemplateModel> models ) {
		// Each template is removed by its id alone, in list order, and no other field of the
		// models is read. An empty list removes nothing.
		for ( final MailTemplateModel model : models ) {
			manager.removeMailTemplate(model.getId());
		}
	}

	@Required
	public void setManager( final IMailTemplateManager manager ) {
		this.manager = manager;
	}

	@Required
	public void setEventManager( final ISystemEventManager eventManager ) {
		this.eventManager = eventManager;
	}

}
