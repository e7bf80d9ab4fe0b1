/*
 * One page of results: its items, the offset where the page starts, and a total count.
 */
package org.syravel.commons.gwt.shared.loader;

import java.util.List;

public interface PageLoadResult<M> {

	public int getTotal();

	public void setTotal(int total);

	public void setOffset(int offset);

	public int getOffset();

	public void setItems(List<M> items);

	public List<M> getItems();

}
