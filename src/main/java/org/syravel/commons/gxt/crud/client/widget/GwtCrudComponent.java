package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.view.client.SelectionModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * List widget of a CRUD view: it loads the items, keeps the selection and shows the changes.
 */
public interface GwtCrudComponent<M> extends IsWidget {

	/**
	 * The shown items that are selected, in list order; empty, never null, without selection.
	 */
	@Nonnull
	List<M> getSelectedItem();

	/**
	 * Loads the list again from the server, positioned on the item when one is given.
	 */
	void reload(@Nullable M item);

	/**
	 * Redraws the loaded items without loading them again.
	 */
	void refresh();

	/**
	 * GwtCrudGrid returns its MultiSelectionModel, whose items are matched by id.
	 */
	SelectionModel<? super M> getSelectionModel();

}
