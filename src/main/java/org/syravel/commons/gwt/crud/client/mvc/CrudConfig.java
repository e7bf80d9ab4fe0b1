/*
 * Holds the fixed settings of one CRUD view for model type M: its id and title, the async service
 * used for data, the CRUD event type and four on/off flags. Every field is final and set once in a
 * constructor, so a config never changes after it is built, and each getter returns the value that
 * was passed in.
 */
package org.syravel.commons.gwt.crud.client.mvc;

import com.google.common.base.MoreObjects;

import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent.CrudType;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.ICrudDomainServiceAsync;

public class CrudConfig<M extends IDomainNewModel<?>> implements ICrudConfig<M> {

	private final String id;

	private final String title;

	private final ICrudDomainServiceAsync<M> service;

	private final boolean editDocked;
	private final boolean pageable;
	private final CrudType<M> crudEventType;
	private final boolean addEnable;
	private final boolean deleteEnable;

	/**
	 * Delegates to the full constructor with editDocked, pageable, addEnable and deleteEnable all
	 * set to true.
	 */
	public CrudConfig(final String id, final String title, final ICrudDomainServiceAsync<M> service, final CrudType<M> crudEventType) {
		this(id, title, service, crudEventType, true, true, true, true);
	}

	/**
	 * Arguments are stored as given, with no null checks. The four booleans share one type, so
	 * passing them in the wrong order still compiles.
	 */
	public CrudConfig(final String id, final String title, final ICrudDomainServiceAsync<M> service, final CrudType<M> crudEventType, final boolean editDocked, final boolean pageable, final boolean addEnable,
	        final boolean deleteEnable) {
		this.id = id;
		this.title = title;
		this.service = service;
		this.crudEventType = crudEventType;
		this.editDocked = editDocked;
		this.pageable = pageable;
		this.addEnable = addEnable;
		this.deleteEnable = deleteEnable;
	}

	@Override
	public ICrudDomainServiceAsync<M> getService() {
		return service;
	}

	@Override
	public boolean isEditDocked() {
		return editDocked;
	}

	@Override
	public boolean isPageable() {
		return pageable;
	}

	@Override
	public CrudType<M> getCrudEventType() {
		return crudEventType;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean isAddEnable() {
		return addEnable;
	}

	@Override
	public boolean isDeleteEnable() {
		return deleteEnable;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		// omitNullValues leaves out a null id, title, service or event type, while the four
		// boolean flags are always printed.
		return MoreObjects.toStringHelper(this).omitNullValues().add("id", id).add("title", title).add("service", service).add("editDocked", editDocked).add("pageable", pageable)
		        .add("crudEventType", crudEventType).add("addEnable", addEnable).add("deleteEnable", deleteEnable).toString();
	}

}
