/*
 * Data model for a role that adds only a model id to what DomainNewModel<String> holds.
 */
package org.syravel.commons.gwt.flexess.shared.model;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class RoleModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// For example, modelId "m1" gives RoleModel [getModelId()=m1], and a null id gives
		// RoleModel [].
		builder.append("RoleModel ["); //$NON-NLS-1$
		if (getModelId() != null) {
			builder.append("getModelId()="); //$NON-NLS-1$
			builder.append(getModelId());
		}
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(final String modelId) {
		this.modelId = modelId;
	}
}
