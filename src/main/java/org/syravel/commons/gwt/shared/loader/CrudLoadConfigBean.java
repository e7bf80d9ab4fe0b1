/*
 * Serializable property-map load configuration that also holds one position item, given through
 * the constructor or the setter and returned as stored.
 */
package org.syravel.commons.gwt.shared.loader;

public class CrudLoadConfigBean<M> extends LoadConfigBean implements CrudLoadConfig<M>{
	private static final long serialVersionUID = -8647396475310263560L;
	private M                 item;

	public CrudLoadConfigBean() {
		super();
	}

	public CrudLoadConfigBean(M item) {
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
}
