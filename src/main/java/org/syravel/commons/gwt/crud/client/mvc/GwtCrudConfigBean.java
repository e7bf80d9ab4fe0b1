/*
 * Holds the fixed parts of a CRUD configuration, set once in the constructor and afterwards only
 * read, and leaves getService to subclasses. toString lists all stored values for logging and
 * debugging.
 */
package org.syravel.commons.gwt.crud.client.mvc;

import com.google.common.base.MoreObjects;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;

/**
 * Abstract only because getService is not implemented here; each subclass supplies the REST
 * service for its model.
 */
public abstract class GwtCrudConfigBean<M extends IDomainNewModel<?>> implements GwtCrudConfig<M> {

	@Nonnull
	private final String id;
	@Nonnull
	private final String title;
	private final boolean addEnable;
	private final boolean deleteEnable;
	private final boolean editEnable;
	private final boolean pageable;
	@Nonnull
	private final AbstractCrudEvent.CrudType<M> crudEventType;

	/**
	 * Arguments are stored as given with no null checks, so the Nonnull contract on id, title and
	 * crudEventType rests on the caller. The boolean order is pageable, add, delete, edit, which
	 * differs from the field order, so positional calls need care.
	 */
	public GwtCrudConfigBean(@Nonnull final String id, @Nonnull final String title, @Nonnull final AbstractCrudEvent.CrudType<M> crudEventType, final boolean pageable, final boolean addEnable, final boolean deleteEnable, final boolean editEnable) {
		this.id = id;
		this.title = title;
		this.crudEventType = crudEventType;
		this.pageable = pageable;
		this.addEnable = addEnable;
		this.deleteEnable = deleteEnable;
		this.editEnable = editEnable;
	}

	@Override
	public boolean isPageable() {
		return pageable;
	}

	@Override
	public AbstractCrudEvent.CrudType<M> getCrudEventType() {
		return crudEventType;
	}


	@Override
	public boolean isEditEnable() {
		return editEnable;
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
	public String getId() {
		return id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		// omitNullValues can only drop id, title or crudEventType; the four booleans are always
		// printed.
		return MoreObjects.toStringHelper(this)
				.omitNullValues()
				.add("id", id) //$NON-NLS-1$
				.add("title", title) //$NON-NLS-1$
				.add("addEnable", addEnable) //$NON-NLS-1$
				.add("deleteEnable", deleteEnable) //$NON-NLS-1$
				.add("editEnable", editEnable) //$NON-NLS-1$
				.add("pageable", pageable) //$NON-NLS-1$
				.add("crudEventType", crudEventType) //$NON-NLS-1$
				.toString();
	}
}
