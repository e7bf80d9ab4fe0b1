package org.syravel.commons.gwt.client.widget;

import com.google.gwt.text.shared.AbstractRenderer;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;

/**
 * Renders a model by its name; null, or a model without name, renders as an empty string.
 */
public class ModelNameRenderer<M extends IDomainNewModel<?>> extends AbstractRenderer<M> {

	@Override
	public String render(final M object) {
		// Never returns null, so a list box always gets text to show.
		final String name = object == null ? null : object.getName();
		return name == null ? "" : name;
	}

}
