/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.model;

/**
 * Something of an authorization model with an id.
 */
public interface IBaseObject {

	String getId();
}
