package org.syravel.commons.base.domain.filters;

/**
 * Paging of a search: first record position and page size (0 means no limit).
 */
public class BaseFilter {

	/**
	 * Both fields start at 0: from position 0, with no page limit.
	 */
	private int firstPosition;
	private int pageSize;

	public int getFirstPosition() {
		return firstPosition;
	}

	public void setFirstPosition(final int _firstPosition) {
		firstPosition = _firstPosition;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(final int _pageSize) {
		pageSize = _pageSize;
	}
}
