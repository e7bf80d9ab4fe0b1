/*
 * Image bundle for the module, reached through AdminModuleRs.IMAGE; it declares no resources.
 */
package org.syravel.commons.gxt.admin.module.client.resource;

import com.google.gwt.resources.client.ClientBundle;

public interface Image extends ClientBundle {
}
