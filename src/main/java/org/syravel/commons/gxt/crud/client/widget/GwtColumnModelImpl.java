package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.TextColumn;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gwt.shared.model.localization.L18nProperty;
import org.syravel.commons.gwt.shared.model.localization.LocaleModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/**
 * Columns of a CRUD grid, in display order; by default the id and the name of the model.
 */
public class GwtColumnModelImpl<M extends IDomainNewModel<?>> {

	/**
	 * One column with its id, header text and width in pixels; the header may change later, e.g.
	 * with the locale of a localized column.
	 */
	public static class ColumnConfig<M> {

		@Nonnull
		private final String id;
		@Nonnull
		private final Column<M, ?> column;
		@Nonnull
		private String header;
		/**
		 * Pixels; GwtCrudGrid applies it with Unit.PX.
		 */
		private final int width;

		public ColumnConfig(@Nonnull final String id, @Nonnull final Column<M, ?> column, @Nonnull final String header, final int width) {
			this.id = id;
			this.column = column;
			this.header = header;
			this.width = width;
		}

		@Nonnull
		public String getId() {
			return this.id;
		}

		@Nonnull
		public Column<M, ?> getColumn() {
			return this.column;
		}

		@Nonnull
		public String getHeader() {
			return this.header;
		}

		public void setHeader(@Nonnull final String header) {
			this.header = header;
		}

		public int getWidth() {
			return this.width;
		}
	}

	/**
	 * Column of a localized property; it shows the value of the locale set last, of the current
	 * locale before that.
	 */
	public abstract static class L18nColumn<M> extends TextColumn<M> {

		private LocaleModel locale;

		public void setLocale(@Nonnull final LocaleModel locale) {
			this.locale = locale;
		}

		@Override
		public String getValue(final M object) {
			final L18nProperty property = getProperty(object);
			if (property == null) {
				// A model without this property gets a null value, which the text cell shows as
				// empty.
				return null;
			}
			return this.locale == null ? property.get() : property.get(this.locale);
		}

		@Nullable
		protected abstract L18nProperty getProperty(M object);
	}

	/** for columns whose cells fire events */
	@Nonnull
	protected final Bus bus;

	/**
	 * Insertion order is display order; duplicate ids are not rejected, and findColumnConfig
	 * returns the first.
	 */
	private final List<ColumnConfig<M>> configs = new ArrayList<ColumnConfig<M>>();

	public GwtColumnModelImpl(@Nonnull final Bus bus) {
		this.bus = bus;
		// Called from the constructor, so an override runs before subclass fields are initialised.
		configureColumns();
	}

	protected void configureColumns() {
		addColumn("id", new TextColumn<M>() { //$NON-NLS-1$

			@Override
			public String getValue(final M object) {
				// A null id, as on an unsaved model, shows as the text "null".
				return String.valueOf(object.getId());
			}
		}, CrudRs.TXT.id(), 40);
		addColumn("name", new TextColumn<M>() { //$NON-NLS-1$

			@Override
			public String getValue(final M object) {
				return object.getName();
			}
		}, CrudRs.TXT.name(), 200);
	}

	/**
	 * Only useful while the model is being configured: GwtCrudGrid reads the list once, in its
	 * constructor.
	 */
	protected void addColumn(@Nonnull final String id, @Nonnull final Column<M, ?> column, @Nonnull final String header, final int width) {
		this.configs.add(new ColumnConfig<M>(id, column, header, width));
	}

	@Nonnull
	public List<ColumnConfig<M>> getColumns() {
		// The live list, not a copy; changes made through it affect later findColumnConfig calls.
		return this.configs;
	}

	/**
	 * The column with this id, or null when there is none.
	 */
	@Nullable
	public ColumnConfig<M> findColumnConfig(@Nonnull final String id) {
		for (final ColumnConfig<M> config : this.configs) {
			if (config.getId().equals(id)) {
				return config;
			}
		}
		return null;
	}

}
