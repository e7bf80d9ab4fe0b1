/*
 * Serves as the CRUD list component on top of a CellTable. An AsyncDataProvider turns each change
 * of the visible range, such as a pager move or the first attach, into load. load requests that
 * range from the configured service through RestyGWT and writes the answer's offset, total and
 * items back into the table. reload sets positionItem so that only the next request carries it.
 * Selection lives in a MultiSelectionModel keyed like the rows, so a reloaded copy of an item
 * still counts as selected.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.cell.client.ActionCell;
import com.google.gwt.cell.client.ButtonCellBase;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.view.client.AsyncDataProvider;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.HasData;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.Range;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.ModelIdProvidesKey;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.service.PageCrudDomainRestService;

/**
 * Table of the configured service's items, loaded page by page. Rows are told apart by id; a
 * click on a row fires the update event for it.
 */
public class GwtCrudGrid<M extends IDomainNewModel<?>> extends CellTable<M> implements GwtCrudComponent<M> {

	@Nonnull
	private final GwtColumnModelImpl<M> columnModel;
	@Nonnull
	private final GwtCrudConfig<M> config;
	@Nonnull
	private final Bus bus;
	@Nonnull
	private final MultiSelectionModel<M> selectionModel;

	/** item the next load is positioned on, null for none */
	private M positionItem;

	public GwtCrudGrid(@Nonnull final GwtColumnModelImpl<M> columnModel, @Nonnull final GwtCrudConfig<M> config, @Nonnull final Bus bus) {
		super(new ModelIdProvidesKey<M>());
		this.columnModel = columnModel;
		this.config = config;
		this.bus = bus;
		// true selects fixed table layout, so the pixel widths set for each column are applied.
		setWidth("100%", true);
		for (final GwtColumnModelImpl.ColumnConfig<M> column : columnModel.getColumns()) {
			// The header asks the column config each time it renders, so a changed header text
			// shows after redrawHeaders.
			addColumn(column.getColumn(), new Header<String>(new TextCell()) {

				@Override
				public String getValue() {
					return column.getHeader();
				}
			});
			setColumnWidth(column.getColumn(), column.getWidth(), Unit.PX);
		}
		// Without paging one page holds every item.
		if (!config.isPageable()) {
			// For example, the first load then asks for offset 0 and amount Integer.MAX_VALUE.
			setPageSize(Integer.MAX_VALUE);
		}
		this.selectionModel = new MultiSelectionModel<M>(getKeyProvider());
		setSelectionModel(this.selectionModel, DefaultSelectionEventManager.<M> createDefaultManager());
		addCellPreviewHandler(new CellPreviewEvent.Handler<M>() {

			@Override
			public void onCellPreview(final CellPreviewEvent<M> event) {
				// Only clicks count, and clicks on button or action cells are left to the cell, so
				// pressing a row button does not also fire the update event.
				if (BrowserEvents.CLICK.equals(event.getNativeEvent().getType())) {
					final Cell<?> cell = getColumn(event.getColumn()).getCell();
					if (cell instanceof ButtonCellBase || cell instanceof ActionCell) {
						return;
					}
					final M m = event.getValue();
					if (m != null) {
						bus.fire(config.getCrudEventType().createUpdateEvent(m));
					}
				}
			}
		});
		// Adding the display loads the first page.
		new AsyncDataProvider<M>(getKeyProvider()) {

			@Override
			protected void onRangeChanged(final HasData<M> display) {
				load(display.getVisibleRange());
			}
		}.addDataDisplay(this);
	}

	/**
	 * positionItem is read and cleared before the request, so after reload(x) only that request
	 * carries x and a later page change sends null.
	 */
	@SuppressWarnings("unchecked")
	private void load(@Nonnull final Range range) {
		final PageCrudRestLoadConfigBean<M> loadConfig = new PageCrudRestLoadConfigBean<M>();
		loadConfig.setOffset(range.getStart());
		loadConfig.setAmount(range.getLength());
		loadConfig.setPositionItem(this.positionItem);
		this.positionItem = null;
		final AbstractMethodCallback<PageLoadResultBean<M>> callback = new AbstractMethodCallback<PageLoadResultBean<M>>(this.bus) {

			@Override
			public void onSuccess(final Method method, final PageLoadResultBean<M> result) {
				// Missing items become an empty page, so setRowData still runs.
				final List<M> items = result.getItems() == null ? new ArrayList<M>() : result.getItems();
				// A positioned load may answer with the page holding the item, not the one asked
				// for.
				if (result.getOffset() != getVisibleRange().getStart()) {
					// The page length is kept: asked for rows 0 to 14 and answered at offset 30,
					// the table shows rows 30 to 44.
					setVisibleRange(result.getOffset(), getVisibleRange().getLength());
				}
				// true marks the total as exact, so the pager knows which page is last.
				setRowCount(result.getTotal(), true);
				setRowData(result.getOffset(), items);
			}
		};
		final PageCrudDomainRestService<PageCrudRestLoadConfigBean<M>, M> service = (PageCrudDomainRestService<PageCrudRestLoadConfigBean<M>, M>) REST.withCallback(callback).call(this.config.getService());
		service.getAll(loadConfig);
	}

	@Override
	@Nonnull
	public List<M> getSelectedItem() {
		// Only rows on the current page are checked, in display order; items selected on another
		// page are not returned.
		final List<M> result = new ArrayList<M>();
		for (final M item : getVisibleItems()) {
			if (this.selectionModel.isSelected(item)) {
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public void reload(final M item) {
		// A null item just loads the current range again.
		this.positionItem = item;
		load(getVisibleRange());
	}

	@Override
	public void refresh() {
		// Redraws the current rows from the loaded data, for example after a localized column
		// changes its locale.
		redraw();
	}

	@Nonnull
	public GwtColumnModelImpl<M> getColumnModel() {
		return this.columnModel;
	}

}
