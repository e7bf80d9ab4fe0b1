/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.core.model;

/**
 * A role of an authorization model.
 */
public interface IRoleMetaInfo extends IBaseObject {

	String getName();

	String getModelId();
}
