/*
 * Data model for a role template that groups PermissionTemplateModel entries under a model id and
 * flags whether the template is customized. Together with PermissionTemplateModel and
 * AttributeTemplateModel it forms a three-level tree: role template, then permission templates,
 * then attribute templates.
 */
package org.syravel.commons.gwt.flexess.shared.model.meta;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class RoleTemplateModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;
	private List<PermissionTemplateModel> permissionTemplates;
	/**
	 * Primitive field that defaults to false; toString always prints it.
	 */
	private boolean customized;

	@Override
	public String toString() {
		// Nested lists print through their elements' toString, so a whole tree fits on one line.
		// For example, modelId "m1", not customized, with one empty permission template gives
		// RoleTemplateModel [getModelId()=m1, isCustomized()=false,
		// getPermissionTemplates()=[PermissionTemplateModel []]].
		final StringBuilder builder = new StringBuilder();
		builder.append("RoleTemplateModel ["); //$NON-NLS-1$
		if (getModelId() != null) {
			builder.append("getModelId()="); //$NON-NLS-1$
			builder.append(getModelId());
			builder.append(", "); //$NON-NLS-1$
		}
		builder.append("isCustomized()="); //$NON-NLS-1$
		builder.append(isCustomized());
		builder.append(", "); //$NON-NLS-1$
		if (getPermissionTemplates() != null) {
			builder.append("getPermissionTemplates()="); //$NON-NLS-1$
			builder.append(getPermissionTemplates());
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

	public List<PermissionTemplateModel> getPermissionTemplates() {
		return permissionTemplates;
	}

	public void setPermissionTemplates(final List<PermissionTemplateModel> permissionTemplates) {
		this.permissionTemplates = permissionTemplates;
	}

	public boolean isCustomized() {
		return customized;
	}

	public void setCustomized(final boolean customized) {
		this.customized = customized;
	}

}
