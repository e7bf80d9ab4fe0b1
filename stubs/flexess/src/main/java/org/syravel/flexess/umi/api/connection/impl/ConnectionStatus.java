/*
 * Stand-in for the outside access-control library (org.syravel.flexess), which no registry serves:
 * only the members this program calls, written from its callers.
 */
package org.syravel.flexess.umi.api.connection.impl;

import org.syravel.flexess.umi.api.connection.ConnectionStatusType;
import org.syravel.flexess.umi.api.connection.IConnectionStatus;

/**
 * A fixed connection state with a message.
 */
public class ConnectionStatus implements IConnectionStatus {

	private final ConnectionStatusType type;

	private final String message;

	public ConnectionStatus(ConnectionStatusType type, String message) {
		this.type = type;
		this.message = message;
	}

	@Override
	public String toString() {
		return type + ": " + message; //$NON-NLS-1$
	}
}
