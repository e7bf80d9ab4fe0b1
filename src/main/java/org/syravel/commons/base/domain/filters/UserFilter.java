package org.syravel.commons.base.domain.filters;

/**
 * Search filter of users: paging, an optional sort column (a User attribute path) and direction.
 */
public class UserFilter extends BaseFilter {

	private String facebookPattern;
	/**
	 * A User attribute path, e.g. "lastName".
	 */
	private String sortColumn;
	/**
	 * Starts as NONE rather than null.
	 */
	private SortDirection direction = SortDirection.NONE;

	public String getFacebookPattern() {
		return facebookPattern;
	}

	public String getSortColumn() {
		return sortColumn;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public void setSortColumn(final String _sortColumn) {
		sortColumn = _sortColumn;
	}

	public void setDirection(final SortDirection _direction) {
		direction = _direction;
	}
}
