package org.syravel.commons.base.mail.property;

/**
 * Mark interface to detect that the interface have some interface methods
 * working with jRPT mail properties
 */
public interface IPropertyContainer {
	// No methods
}
