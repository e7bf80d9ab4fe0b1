/*
 * Renders a list of domain models as one escaped line of text: the item names joined by a comma
 * and space, or the localized none text when the list is null or empty.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

/** Cell that renders a list of items as their comma-separated names */
public final class CollectionCell<M extends IDomainNewModel<?>> extends AbstractCell<List<M>> {

	@Nonnull
	private static final String SEPARATOR = ", ";

	public CollectionCell() {
		super();
	}

	@Override
	public void render(final Cell.Context context, final List<M> value, final SafeHtmlBuilder sb) {
		// Lists.transform gives a lazy view, so getName runs only as Joiner walks it; items named
		// A and B render as "A, B".
		sb.appendEscaped(value == null || value.isEmpty() ? CrudRs.TXT.none() : Joiner.on(SEPARATOR).join(Lists.transform(value, new Function<M, String>() {

			@Override
			public String apply(final M input) {
				// A null entry becomes an empty string instead of failing the join, so [A, null]
				// renders as "A, ".
				return input == null ? "" : input.getName();
			}
		})));
	}
}
