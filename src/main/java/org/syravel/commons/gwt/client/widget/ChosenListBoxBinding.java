package org.syravel.commons.gwt.client.widget;

import com.google.inject.Inject;

import java.util.List;

import javax.annotation.Nonnull;

import org.syravel.commons.gwt.client.mvc.event.Bus;

/**
 * Feeds a dynamic list into one ExChosenValueListBox: the box gets the current values when it is
 * bound and every later update of the list.
 */
public class ChosenListBoxBinding<T> extends DynamicListBinding<T> {

	/**
	 * Holds one box only; a second bind replaces the first, which then gets no further updates.
	 */
	private ExChosenValueListBox<T> listBox;

	@Inject
	public ChosenListBoxBinding(@Nonnull final DynamicList<T> list, @Nonnull final Bus bus) {
		super(list, bus);
	}

	/**
	 * Called from the box's constructor; pushes the values present at that moment.
	 */
	void bind(@Nonnull final ExChosenValueListBox<T> box) {
		this.listBox = box;
		box.updateValues(getValues());
	}

	@Override
	public void update(final List<T> values) {
		// Updates that arrive before a box is bound are read by bind.
		if (this.listBox != null) {
			this.listBox.updateValues(values);
		}
	}

}
