package org.syravel.commons.base.domain.filters;

/**
 * Sort direction; the names other than NONE are written into JPQL after the sort column.
 */
public enum SortDirection {
	/**
	 * NONE is the UserFilter default. Renaming ASC or DESC changes the JPQL that is written.
	 */
	NONE, ASC, DESC
}
