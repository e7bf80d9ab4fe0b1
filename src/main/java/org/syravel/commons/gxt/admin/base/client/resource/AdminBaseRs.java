/*
 * Creates each GWT resource interface once with GWT.create and shares it through static fields.
 */
package org.syravel.commons.gxt.admin.base.client.resource;

import com.google.gwt.core.client.GWT;

public class AdminBaseRs {
	public static final Image IMAGE = GWT.create(Image.class);
	public static final SimpleText MSG = GWT.create(SimpleText.class);
	public static final ComplexText TXT = GWT.create(ComplexText.class);
}
