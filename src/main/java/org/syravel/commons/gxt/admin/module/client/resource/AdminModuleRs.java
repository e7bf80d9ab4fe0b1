/*
 * Static holders for the module's image bundle and text resources, each created through
 * GWT.create.
 */
package org.syravel.commons.gxt.admin.module.client.resource;

import com.google.gwt.core.client.GWT;

public class AdminModuleRs {

	public static final Image IMAGE = GWT.create(Image.class);
	public static final SimpleText MSG = GWT.create(SimpleText.class);
	public static final ComplexText TXT = GWT.create(ComplexText.class);
}
