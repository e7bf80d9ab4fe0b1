/*
 * Model of a role holding only a model id, keyed by String through DomainNewModel; toString prints
 * the id when present, e.g. id r gives "RoleModel [getModelId()=r, ]".
 */
package org.syravel.commons.gwt.flexess.client.model;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Role model
 */
public class RoleModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("RoleModel [");
		if (getModelId() != null) {
			builder.append("getModelId()=").append(getModelId()).append(", ");
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the modelId
	 */
	public String getModelId() {
		return modelId;
	}

	/**
	 * @param modelId
	 *            the modelId to set
	 */
	public void setModelId(final String modelId) {
		this.modelId = modelId;
	}

}
