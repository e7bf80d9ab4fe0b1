/*
 * Read-only view of a model that exposes an identifier of type O and a name.
 */
package org.syravel.commons.gwt.shared.model;

public interface IDomainNewModel<O> {

	O getId();

	String getName();

}
