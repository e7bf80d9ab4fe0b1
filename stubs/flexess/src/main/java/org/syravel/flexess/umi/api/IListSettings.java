/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api;

/**
 * Which page of users to list.
 */
public interface IListSettings {

	IPosition getPosition();

	/**
	 * A page: its first row and its size.
	 */
	interface IPosition {

		int getFirst();

		int getPageSize();
	}
}
