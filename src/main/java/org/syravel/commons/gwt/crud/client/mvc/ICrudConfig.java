/*
 * Read-only contract for a CRUD view's settings: the id, title, async domain service and event
 * type for model type M, plus flags for docked editing, paging, adding and deleting.
 */
package org.syravel.commons.gwt.crud.client.mvc;

import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent.CrudType;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.ICrudDomainServiceAsync;

public interface ICrudConfig<M extends IDomainNewModel<?>> {

	CrudType<M> getCrudEventType();

	ICrudDomainServiceAsync<M> getService();

	boolean isEditDocked();

	boolean isPageable();

	String getId();

	boolean isAddEnable();

	boolean isDeleteEnable();

	String getTitle();

}
