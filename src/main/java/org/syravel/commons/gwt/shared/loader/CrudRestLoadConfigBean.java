/*
 * REST load configuration holding one position item, given through the constructor or the setter
 * and returned as stored.
 */
package org.syravel.commons.gwt.shared.loader;

import com.google.common.base.MoreObjects;

public class CrudRestLoadConfigBean<M> extends RestLoadConfigBean implements CrudRestLoadConfig<M> {
	private M item;

	public CrudRestLoadConfigBean() {
		super();
	}

	public CrudRestLoadConfigBean(M item) {
		super();
		this.item = item;
	}

	@Override
	public void setPositionItem(M item) {
		this.item = item;
	}

	@Override
	public M getPositionItem() {
		return item;
	}

	@Override
	public String toString() {
		// omitNullValues drops the item entry while no position item is set. RestLoadConfigBean
		// does not override toString, so the super entry shows the default class-and-hash text.
		return MoreObjects
				.toStringHelper(this)
				.omitNullValues()
				.add("super", super.toString())
				.add("item", item)
				.toString();
	}
}
