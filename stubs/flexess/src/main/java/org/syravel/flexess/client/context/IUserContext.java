/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.client.context;

import java.io.Serializable;

/**
 * Who acts on this thread.
 */
public interface IUserContext extends Serializable {

	String getUserId();

	/** false once the context is stale (e.g. the user's roles changed) */
	boolean isValid();
}
