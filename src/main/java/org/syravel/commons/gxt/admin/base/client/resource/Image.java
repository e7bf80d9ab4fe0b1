/*
 * Empty GWT ClientBundle, so its generated instance exposes no resources yet.
 */
package org.syravel.commons.gxt.admin.base.client.resource;

import com.google.gwt.resources.client.ClientBundle;

public interface Image extends ClientBundle {

}
