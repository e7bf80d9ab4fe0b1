package org.syravel.commons.gwt.shared.loader;

/**
 * Has no state, so toString, equals and hashCode are Object's.
 */
public class RestLoadConfigBean implements RestLoadConfig {
	// Just class marker
}
