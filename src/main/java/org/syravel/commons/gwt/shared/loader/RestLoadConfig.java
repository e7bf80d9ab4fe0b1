package org.syravel.commons.gwt.shared.loader;

/**
 * Declares no methods, unlike LoadConfig.
 */
public interface RestLoadConfig {
	// Just interface marker
}
