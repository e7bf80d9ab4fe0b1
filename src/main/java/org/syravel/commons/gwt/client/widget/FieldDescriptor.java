package org.syravel.commons.gwt.client.widget;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Widget;

import javax.annotation.Nonnull;

/**
 * A form field with its label.
 *
 * @param <V> value type of the field
 * @param <W> the field widget
 */
public class FieldDescriptor<V, W extends Widget & HasValue<V>> {

	@Nonnull
	private final SafeHtml label;

	@Nonnull
	private final W field;

	/**
	 * Label and field are fixed; the field is both a widget to lay out and a value holder to read.
	 */
	public FieldDescriptor(@Nonnull final SafeHtml label, @Nonnull final W field) {
		this.label = label;
		this.field = field;
	}

	@Nonnull
	public SafeHtml getLabel() {
		return label;
	}

	@Nonnull
	public W getField() {
		return field;
	}

}
