package org.syravel.commons.gwt.shared.loader;

/**
 * REST load config with an item plus paging by amount and offset; both start at 0.
 */
public class PageCrudRestLoadConfigBean<M> extends CrudRestLoadConfigBean<M> implements PageCrudRestLoadConfig<M> {

	/**
	 * Page size, 0 until set.
	 */
	private int amount;

	/**
	 * Index of the first item, 0 until set, so a config without paging starts at the beginning.
	 */
	private int offset;

	public PageCrudRestLoadConfigBean() {
		super();
	}

	@Override
	public void setAmount(final int amount) {
		this.amount = amount;
	}

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public void setOffset(final int offset) {
		this.offset = offset;
	}

	@Override
	public int getOffset() {
		return offset;
	}

}
