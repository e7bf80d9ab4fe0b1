/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api.connection;

/**
 * State of the connection to the user store.
 */
public enum ConnectionStatusType {
	OK
}
