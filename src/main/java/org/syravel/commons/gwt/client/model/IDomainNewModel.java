/*
 * Exposes an identifier of generic type O and a display name.
 */
package org.syravel.commons.gwt.client.model;

public interface IDomainNewModel<O> {

	O getId();

	String getName();
}
