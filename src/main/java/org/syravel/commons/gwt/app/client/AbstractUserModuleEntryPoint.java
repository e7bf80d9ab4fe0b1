/*
 * Empty abstract subclass of AbstractModuleEntryPoint that adds no members.
 */
package org.syravel.commons.gwt.app.client;

import org.syravel.commons.gwt.client.AbstractModuleEntryPoint;

public abstract class AbstractUserModuleEntryPoint extends AbstractModuleEntryPoint {
}
