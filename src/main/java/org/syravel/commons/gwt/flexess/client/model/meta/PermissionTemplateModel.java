/*
 * Model of a permission template that holds a model id and a list of AttributeTemplateModel
 * entries, keyed by String through DomainNewModel.
 */
package org.syravel.commons.gwt.flexess.client.model.meta;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Permission template model
 */
public class PermissionTemplateModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;
	private List<AttributeTemplateModel> attributes;

	@Override
	public String toString() {
		// Null fields are omitted; the attribute list is printed through its own toString, so each
		// AttributeTemplateModel adds its type, user-attribute flag and any type description or
		// default value.
		final StringBuilder builder = new StringBuilder();
		builder.append("PermissionTemplateModel [");
		if (getModelId() != null) {
			builder.append("getModelId()=").append(getModelId()).append(", ");
		}
		if (getAttributes() != null) {
			builder.append("getAttributes()=").append(getAttributes());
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

	/**
	 * @return the attributes
	 */
	public List<AttributeTemplateModel> getAttributes() {
		return attributes;
	}

	/**
	 * @param attributes
	 *            the attributes to set
	 */
	public void setAttributes(final List<AttributeTemplateModel> attributes) {
		this.attributes = attributes;
	}

}
