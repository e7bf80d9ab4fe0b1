package org.syravel.commons.gwt.shared.service;

/**
 * Marks a service that the GWT client calls.
 */
public interface ClientService {
	// Just interface marker
}
