/*
 * Column configuration for a list-valued property of a grid row. Each of the four constructors
 * mirrors a ColumnConfig constructor (SafeHtml header, String header, width only, or provider
 * only) and then installs a CollectionCell typed to the list's element type, so every column built
 * this way renders through that cell.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;

import java.util.List;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;

public class CollectionColumnConfig<M, N extends IDomainNewModel<?>> extends ColumnConfig<M, List<N>> {

	public CollectionColumnConfig(final ValueProvider<? super M, List<N>> valueProvider, final int width, final SafeHtml header) {
		super(valueProvider, width, header);
		setCell(new CollectionCell<N>());
	}

	public CollectionColumnConfig(final ValueProvider<? super M, List<N>> valueProvider, final int width, final String header) {
		super(valueProvider, width, header);
		setCell(new CollectionCell<N>());
	}

	public CollectionColumnConfig(final ValueProvider<? super M, List<N>> valueProvider, final int width) {
		super(valueProvider, width);
		setCell(new CollectionCell<N>());
	}

	public CollectionColumnConfig(final ValueProvider<? super M, List<N>> valueProvider) {
		super(valueProvider);
		setCell(new CollectionCell<N>());
	}
}
