/*
 * Adds paging and locale switching to the list panel's tool bar, after the add and delete buttons
 * the superclass constructor puts there. A locale change walks each localized id, gives the
 * matching grid column the new locale and a header naming the language, then redraws headers and
 * rows.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.cellview.client.SimplePager;

import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.SimpleL18nComboBox;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/**
 * List panel of a grid: a pager when the config pages, and a locale selector that switches the
 * localized columns between languages.
 */
public abstract class GwtCrudGridPanel<M extends IDomainNewModel<?>> extends GwtCrudListPanel<M> {

	/**
	 * Ids of the localized columns; an empty set leaves the locale selector out of the tool bar.
	 */
	private final Set<String> localizedIds;

	public GwtCrudGridPanel(@Nonnull final SimpleL18nComboBox l18nComboBox, @Nonnull final GwtCrudGrid<M> grid, @Nonnull final GwtCrudConfig<M> config, @Nonnull final Set<String> localizedIds, @Nonnull final Bus bus) {
		super(config, grid, bus);
		this.localizedIds = localizedIds;
		if (config.isPageable()) {
			// Page text in the centre, no fast-forward button, and a last-page button.
			final SimplePager pager = new SimplePager(SimplePager.TextLocation.CENTER, false, true);
			pager.setDisplay(grid);
			getToolBar().add(pager);
		}
		if (!localizedIds.isEmpty()) {
			l18nComboBox.addValueChangeHandler(new ValueChangeHandler<LocaleModel>() {

				@Override
				public void onValueChange(final ValueChangeEvent<LocaleModel> event) {
					final LocaleModel item = event.getValue();
					// A cleared selection changes nothing, so the columns keep their language.
					if (item == null) {
						return;
					}
					for (final String id : getLocalizedIds()) {
						final GwtColumnModelImpl.ColumnConfig<M> column = grid.getColumnModel().findColumnConfig(id);
						// Each id must name an existing L18nColumn, otherwise this throws.
						((GwtColumnModelImpl.L18nColumn<M>) column.getColumn()).setLocale(item);
						// Capitalises the id for the header, e.g. "title" becomes "Title".
						column.setHeader(CrudRs.FMT.localizedHeader(id.substring(0, 1).toUpperCase() + id.substring(1).toLowerCase(), item.getDisplayLanguage()));
					}
					// Headers and cells are redrawn separately; refresh alone would leave the old
					// header text.
					grid.redrawHeaders();
					getListComponent().refresh();
				}
			});
			getToolBar().add(l18nComboBox);
		}
	}

	protected Set<String> getLocalizedIds() {
		return this.localizedIds;
	}

}
