/*
 * Base adapter that builds a GWT model from a Flexess object: the subclass supplies an empty
 * model, the id is copied here, and subclasses fill in the other fields.
 */
package org.syravel.commons.flexess.service;

import org.syravel.commons.gwt.server.service.AbstractAdapter;
import org.syravel.commons.gwt.shared.model.DomainNewModel;
import org.syravel.flexess.core.model.IBaseObject;

public abstract class AbstractFlexessAdapter<D extends DomainNewModel<String>, O extends IBaseObject> extends AbstractAdapter<D, O> {

	@Override
	public D toGwt(final O object) {
		final D result = createModel();
		result.setId(object.getId());
		return result;
	}

	protected abstract D createModel();

}
