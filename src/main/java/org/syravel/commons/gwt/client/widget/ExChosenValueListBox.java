package org.syravel.commons.gwt.client.widget;

import com.arcbees.chosen.client.gwt.ChosenValueListBox;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.view.client.ProvidesKey;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Chosen list box whose values come from a ChosenListBoxBinding. Values are matched by key, so a
 * model loaded elsewhere selects the equal entry of the list; null is always accepted and shows the
 * empty entry. A value set before the list holds it is kept and selected once the list arrives.
 */
public class ExChosenValueListBox<T> extends ChosenValueListBox<T> {

	/** value set while it is not (yet) in the list */
	private T pending;

	public ExChosenValueListBox(@Nonnull final ChosenListBoxBinding<T> binding, @Nonnull final Renderer<T> renderer, @Nonnull final ProvidesKey<T> keyProvider) {
		super(renderer, keyProvider);
		binding.bind(this);
	}

	void updateValues(@Nonnull final List<T> values) {
		// One extra slot for the leading null.
		final List<T> acceptable = new ArrayList<T>(values.size() + 1);
		// Null goes first, so the empty entry heads the list and null is always accepted.
		acceptable.add(null);
		acceptable.addAll(values);
		setAcceptableValues(acceptable);
		// A value set before the list held it is selected once an update brings its key.
		if (this.pending != null && isAccepted(this.pending)) {
			setValue(this.pending);
		}
	}

	/**
	 * The base class looks the value itself up among the keys, which fails for every key provider
	 * that does not return the value.
	 */
	@Override
	public boolean isAccepted(final T value) {
		// Keys are compared: with ModelIdProvidesKey, two instances with the same id match.
		return this.valueKeyToIndex.containsKey(this.keyProvider.getKey(value));
	}

	@Override
	public void setValue(final T newValue, final boolean fireEvents) {
		if (isAccepted(newValue)) {
			this.pending = null;
			super.setValue(newValue, fireEvents);
		} else {
			this.pending = newValue;
		}
	}

	@Override
	public T getValue() {
		final T value = super.getValue();
		// Falls back to the waiting value, so callers read back what they set even before the list
		// arrives.
		return value == null ? this.pending : value;
	}

	@Override
	protected void selectValue(final T value) {
		// A choice of the user replaces a value still waiting for the list.
		this.pending = null;
		super.selectValue(value);
	}

}
