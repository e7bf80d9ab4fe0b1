package org.syravel.commons.gwt.client.widget;

import com.google.gwt.view.client.ProvidesKey;

import org.syravel.commons.gwt.shared.model.IDomainNewModel;

/**
 * Keys a model by its id, so two instances of the same record are the same item; null has the key
 * null.
 */
public class ModelIdProvidesKey<M extends IDomainNewModel<?>> implements ProvidesKey<M> {

	@Override
	public Object getKey(final M item) {
		// A model whose id is null gets the key null, the same key as null itself.
		return item == null ? null : item.getId();
	}

}
