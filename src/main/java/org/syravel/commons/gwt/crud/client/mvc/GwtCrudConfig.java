/*
 * Describes one CRUD view for a model type: its id and title, the event type for its CRUD steps,
 * the REST service behind it, whether paging is used, and whether add, edit and delete are
 * allowed.
 */
package org.syravel.commons.gwt.crud.client.mvc;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

public interface GwtCrudConfig<M extends IDomainNewModel<?>> {

	@Nonnull
	AbstractCrudEvent.CrudType<M> getCrudEventType();

	/**
	 * The caller picks S, so the result must be a RestyGWT direct service that also serves paged
	 * CRUD for M.
	 */
	@Nonnull
	<S extends DirectRestService & PageCrudDomainRestService<? extends PageCrudRestLoadConfig<M>, M>> S getService();

	boolean isEditEnable();

	boolean isAddEnable();

	boolean isDeleteEnable();

	boolean isPageable();

	@Nonnull
	String getId();

	@Nonnull
	String getTitle();
}
