package org.syravel.commons.gwt.shared.loader;

import java.util.List;

/**
 * Plain bean of one page of items; the no-argument constructor is there for JSON.
 */
public class PageLoadResultBean<M> implements PageLoadResult<M> {

	/**
	 * Count of all matching items, not of the items on this page. It is 0 unless setTotal is
	 * called.
	 */
	private int total;

	private int offset;

	/**
	 * null until setItems is called.
	 */
	private List<M> items;

	public PageLoadResultBean() {
		super();
	}

	@Override
	public int getTotal() {
		return total;
	}

	@Override
	public void setTotal(final int total) {
		this.total = total;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setOffset(final int offset) {
		this.offset = offset;
	}

	@Override
	public List<M> getItems() {
		return items;
	}

	@Override
	public void setItems(final List<M> items) {
		this.items = items;
	}

}
