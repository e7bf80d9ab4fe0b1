/*
 * Message formats for the CRUD module; GWT generates the implementation from these annotated
 * methods.
 */
package org.syravel.commons.gwt.crud.client.resource;

import com.google.gwt.i18n.client.Messages;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.crud.client.mvc.event.AbstractCrudEvent;

public interface FormatedText extends Messages {

	@Nonnull
	@DefaultMessage("Incorrect opperation: {0}")
	String error(AbstractCrudEvent.Operation opperation);
}
