/*
 * Exposes the GWT-generated message formats of the CRUD module through one shared static field.
 */
package org.syravel.commons.gwt.crud.client.resource;

import com.google.gwt.core.client.GWT;

public class CrudModuleRs {

	public static final FormatedText FMT = GWT.create(FormatedText.class);

}
