/*
 * GWT message interface for the CRUD widgets: GWT.create generates an implementation whose methods
 * return the @DefaultMessage text with the arguments filled in, unless a locale's message
 * properties give another text. Methods returning SafeHtml are for HTML content, the ones
 * returning String for plain widget text.
 */
package org.syravel.commons.gxt.crud.client.resource;

import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;

import javax.annotation.Nonnull;

/**
 * Texts of the CRUD widgets. The SafeHtml messages escape their String arguments; {n} is filled by
 * the n-th argument, counting from zero.
 */
public interface ComplexText extends Messages {

	/* Delete */
	@Nonnull
	@DefaultMessage("Delete")
	String deleteAction();

	@Nonnull
	@DefaultMessage("Delete record")
	SafeHtml deleteRecord();

	@Nonnull
	@DefaultMessage("Delete records")
	SafeHtml deleteRecords();

	@Nonnull
	@DefaultMessage("Do you really want to delete {0}?")
	SafeHtml deleteRecordConfirm(String record);

	/**
	 * The count comes as a String, so the caller formats the number, e.g. "3" gives "Do you really
	 * want to delete 3 records?".
	 */
	@Nonnull
	@DefaultMessage("Do you really want to delete {0} records?")
	SafeHtml deleteRecordsConfirm(String records);

	/* Edit */
	@Nonnull
	@DefaultMessage("Add")
	String addButton();

	@Nonnull
	@DefaultMessage("Save")
	String submitButton();

	@Nonnull
	@DefaultMessage("Cancel")
	String cancelButton();

	@Nonnull
	@DefaultMessage("Edit")
	String editDialog();

	@Nonnull
	@DefaultMessage("Create new")
	String createNewDialog();

	@Nonnull
	@DefaultMessage("Please correct the marked fields.")
	String fixErrors();

	/**
	 * Arguments fill in order, e.g. ("Invoice 7", "timeout") gives "Can not save Invoice 7:
	 * timeout".
	 */
	@Nonnull
	@DefaultMessage("Can not save {0}: {1}")
	String cantUpdateObject(String object, String reason);

	@Nonnull
	@DefaultMessage("Can not create the object: {0}")
	String cantCreateObject(String reason);

	/* Fields */
	@Nonnull
	@DefaultMessage("General setting")
	String generalSetting();

	@Nonnull
	@DefaultMessage("Id")
	String id();

	@Nonnull
	@DefaultMessage("Name")
	String name();

	@Nonnull
	@DefaultMessage("none")
	String none();

}
