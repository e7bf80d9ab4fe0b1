package org.syravel.commons.gxt.crud.client.resource;

import com.google.gwt.core.client.GWT;

/**
 * Text resources of the CRUD widgets; GWT.create builds each text interface once per module.
 */
public class CrudRs {

	/**
	 * Created on first use of CrudRs and shared by every widget of the module.
	 */
	public static final ComplexText TXT = GWT.create(ComplexText.class);
	public static final FormatText FMT = GWT.create(FormatText.class);

}
