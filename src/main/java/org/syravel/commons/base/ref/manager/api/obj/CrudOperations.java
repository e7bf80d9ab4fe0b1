/*
 * Lower-case names of the four create, read, update and delete actions.
 */
package org.syravel.commons.base.ref.manager.api.obj;

public enum CrudOperations {

	view,
	create,
	edit,
	delete;
}
