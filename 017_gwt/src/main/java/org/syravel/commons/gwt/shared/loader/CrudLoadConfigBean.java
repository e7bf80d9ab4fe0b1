package org.syravel.commons.gwt.shared.loader;

import org.syravel.commons.gwt.client.model.IDomainNewModel;

/**
 * Load configuration that also carries a position item; the item may stay null when the
 * no-argument constructor is used.
 */
public class CrudLoadConfigBean<M extends IDomainNewModel<?>> extends LoadConfigBean implements CrudLoadConfig<M> {

	private static final long serialVersionUID = -8647396475310263560L;

	private M item;

	public CrudLoadConfigBean() {
		super();
	}

	public CrudLoadConfigBean(final M item) {
		super();
		this.item = item;
	}

	@Override
	public void setPositionItem(final M item) {
		this.item = item;
	}

	@Override
	public M getPositionItem() {
		return item;
	}

}
