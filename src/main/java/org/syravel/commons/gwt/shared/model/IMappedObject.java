/*
 * Declares a readable and writable string property, mappedFrom, for implementing classes.
 */
package org.syravel.commons.gwt.shared.model;

public interface IMappedObject {

	String getMappedFrom();
	
	void setMappedFrom(String mappedFrom);
}
