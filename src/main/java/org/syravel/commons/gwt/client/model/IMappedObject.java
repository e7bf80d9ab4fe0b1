/*
 * Lets an object carry, as a string, the name of the class it was mapped from.
 */
package org.syravel.commons.gwt.client.model;

public interface IMappedObject {

	String getMappedFrom();

	void setMappedFrom(String mappedFrom);

}
