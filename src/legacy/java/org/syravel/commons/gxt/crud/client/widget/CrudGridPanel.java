/*
 * List panel around a CrudGrid that, when given column ids to localize, adds a language combo box
 * to the toolbar and reapplies the chosen locale to those columns. For an empty id set no handler
 * is registered and the combo box is not shown.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;
import com.sencha.gxt.widget.core.client.container.Container;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.toolbar.SeparatorToolItem;

import java.util.Set;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.model.localization.L18nValueProvider;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.SimpleL18nComboBox;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

public abstract class CrudGridPanel<M extends IDomainNewModel<?>> extends CrudListPanel<M> {

	private final Set<String> localizedIds;

	public CrudGridPanel(final SimpleL18nComboBox l18nComboBox, final CrudGrid<M> grid, final PagingLoader<GxtCrudLoadConfig<M>, PagingLoadResult<M>> loader, final ICrudConfig<M> config,
			final Set<String> localizedIds, @Nonnull final Bus bus) {
		super(config, loader, grid, bus);
		this.localizedIds = localizedIds;
		if (!localizedIds.isEmpty()) {
			l18nComboBox.addValueChangeHandler(new ValueChangeHandler<LocaleModel>() {
				@Override
				public void onValueChange(final ValueChangeEvent<LocaleModel> event) {
					final LocaleModel item = event.getValue();
					for (final String id : getLocalizedIds()) {
						// Each id is expected to name an existing column backed by an
						// L18nValueProvider, since the lookup result is used without a check and
						// then cast.
						final ColumnConfig<M, ?> column = grid.getColumnModel().findColumnConfig(id);
						final L18nValueProvider<?> valueProvider = (L18nValueProvider<?>) column.getValueProvider();
						valueProvider.setLocale(item);
						// The caption is the id with only its first letter upper-cased, plus the
						// language's display name; for example, the id "TITLE" becomes "Title" and
						// is formatted with that language.
						column.setHeader(CrudRs.FMT.localizedHeader(id.substring(0, 1).toUpperCase() + id.substring(1).toLowerCase(), item.getDisplayLanguage()));
					}
					// The refresh redraws rows and headers so the new values and captions appear.
					getListComponent().refresh();
				}
			});
			final Container toolbar = getToolBar();
			toolbar.add(new SeparatorToolItem());
			toolbar.add(l18nComboBox);
		}
	}

	protected Set<String> getLocalizedIds() {
		return localizedIds;
	}
}
