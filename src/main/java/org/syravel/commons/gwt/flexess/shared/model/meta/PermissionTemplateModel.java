/*
 * Data model for a permission template: a model id plus the list of AttributeTemplateModel entries
 * it defines. RoleTemplateModel in turn holds lists of these.
 */
package org.syravel.commons.gwt.flexess.shared.model.meta;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class PermissionTemplateModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;
	/**
	 * Stored and returned by reference, and null until set; toString prints it through each
	 * element's own toString.
	 */
	private List<AttributeTemplateModel> attributes;

	@Override
	public String toString() {
		// With both fields null the result is PermissionTemplateModel [].
		final StringBuilder builder = new StringBuilder();
		builder.append("PermissionTemplateModel ["); //$NON-NLS-1$
		if (getModelId() != null) {
			builder.append("getModelId()="); //$NON-NLS-1$
			builder.append(getModelId());
			builder.append(", "); //$NON-NLS-1$
		}
		if (getAttributes() != null) {
			builder.append("getAttributes()="); //$NON-NLS-1$
			builder.append(getAttributes());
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

	public List<AttributeTemplateModel> getAttributes() {
		return attributes;
	}

	public void setAttributes(final List<AttributeTemplateModel> attributes) {
		this.attributes = attributes;
	}
}
