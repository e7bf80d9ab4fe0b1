/*
 * Paging grid for domain items that fills its list store from a paging loader, reports row clicks
 * on the event bus as edit requests, and offers reload, refresh and a warning message. The loader
 * feeds three listeners registered in the constructor: the store binding, the grid itself, which
 * passes each loaded non-null item to the check hook, and a ScrollGridManager.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.cell.core.client.TextButtonCell;
import com.sencha.gxt.core.client.Style;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.loader.LoadEvent;
import com.sencha.gxt.data.shared.loader.LoadHandler;
import com.sencha.gxt.data.shared.loader.LoadResultListStoreBinding;
import com.sencha.gxt.data.shared.loader.PagingLoadResult;
import com.sencha.gxt.data.shared.loader.PagingLoader;
import com.sencha.gxt.widget.core.client.event.RowClickEvent;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;
import com.sencha.gxt.widget.core.client.info.Info;
import com.sencha.gxt.widget.core.client.info.InfoConfig;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.ICrudConfig;
import org.syravel.commons.gwt.shared.loader.CrudLoadConfig;
import org.syravel.commons.gwt.shared.loader.GxtCrudLoadConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public class CrudGrid<M extends IDomainNewModel<?>> extends Grid<M> implements ICrudComponent<M>, LoadHandler<GxtCrudLoadConfig<M>, PagingLoadResult<M>> {

	public CrudGrid(@Nonnull final PagingLoader<GxtCrudLoadConfig<M>, PagingLoadResult<M>> loader, @Nonnull final ListStore<M> store, @Nonnull final ColumnModel<M> cm, @Nonnull final ICrudConfig<M> config,
			@Nonnull final Bus bus) {
		super(store, cm);
		setLoader(loader);
		loader.addLoadHandler(new LoadResultListStoreBinding<GxtCrudLoadConfig<M>, M, PagingLoadResult<M>>(getStore()));
		setBorders(false);
		getSelectionModel().setSelectionMode(Style.SelectionMode.SINGLE);
		addRowClickHandler(new RowClickEvent.RowClickHandler() {
			@Override
			public void onRowClick(final RowClickEvent event) {
				// Clicks in a column rendered by a TextButtonCell are left to that button and do
				// not start an edit.
				final ColumnConfig<M, ?> column = getColumnModel().getColumn(event.getColumnIndex());
				if (column != null && column.getCell() instanceof TextButtonCell) {
					return;
				}
				final int rowIndex = event.getRowIndex();
				final M m = store.get(rowIndex);
				// A null entry at the clicked row index fires no event.
				if (m != null) {
					bus.fire(config.getCrudEventType().createUpdateEvent(m));
				}
			}
		});

		getView().setForceFit(true);
		getView().setAutoFill(true);

		setLoadMask(true);

		loader.addLoadHandler(this);

		final ScrollGridManager<M, PagingLoadResult<M>> manager = new ScrollGridManager<M, PagingLoadResult<M>>(this);
		loader.addLoaderHandler(manager);

		// Deferring the first load lets the constructor and the caller's current code finish
		// before the loader runs.
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {
				getLoader().load();
			}
		});
	}

	@Override
	public Widget getWidget() {
		return this;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void reload(final M item) {
		// Reusing the last load config keeps its other settings and only sets the position item;
		// before any load has happened, a plain load is done instead.
		final GxtCrudLoadConfig<M> loadConfig = getLoader().getLastLoadConfig();
		if (loadConfig != null) {
			((CrudLoadConfig) loadConfig.asLoadConfig()).setPositionItem(item);
			getLoader().load(loadConfig);
		} else {
			getLoader().load();
		}
	}

	@Override
	public void refresh() {
		// Passing true also redraws the column headers, which the header captions changed by
		// CrudGridPanel depend on.
		getView().refresh(true);
	}

	@Override
	public PagingLoader<GxtCrudLoadConfig<M>, PagingLoadResult<M>> getLoader() {
		return (PagingLoader<GxtCrudLoadConfig<M>, PagingLoadResult<M>>) super.getLoader();
	}

	@Override
	public void onLoad(final LoadEvent<GxtCrudLoadConfig<M>, PagingLoadResult<M>> event) {
		final PagingLoadResult<M> loadResult = event.getLoadResult();
		if (loadResult != null) {
			for (final M item : loadResult.getData()) {
				if (item != null) {
					check(item);
				}
			}
		}
	}

	/**
	 * Per-item hook called for each non-null item of a load result; it does nothing by default,
	 * and subclasses may report problems through showWarning.
	 */
	protected void check(@Nonnull final M item) {
		// NOP
	}

	/**
	 * The text goes through fromSafeConstant, so it is inserted as HTML without escaping; it
	 * appears at the bottom left with a display value of 10000.
	 */
	protected static void showWarning(@Nonnull final String warning) {
		Info.display(new InfoConfig() {
			@Override
			public int getDisplay() {
				return 10000;
			}

			@Override
			public InfoPosition getPosition() {
				return InfoPosition.BOTTOM_LEFT;
			}

			@Override
			protected SafeHtml render(final Info info) {
				return SafeHtmlUtils.fromSafeConstant(warning);
			}
		});
	}

}
