/*
 * Model of a role template that groups PermissionTemplateModel entries under a model id and
 * records a customized flag, keyed by String through DomainNewModel; with PermissionTemplateModel
 * and AttributeTemplateModel it forms a three-level tree of role, permission and attribute
 * templates.
 */
package org.syravel.commons.gwt.flexess.client.model.meta;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Role template model
 */
public class RoleTemplateModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String modelId;
	private List<PermissionTemplateModel> permissionTemplates;
	private boolean customized;

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("RoleTemplateModel [");
		if (getModelId() != null) {
			builder.append("getModelId()=").append(getModelId()).append(", ");
		}
		// The customized flag is a primitive and is always printed, unlike the nullable model id
		// and list, so a fresh instance shows "RoleTemplateModel [isCustomized()=false, ]".
		builder.append("isCustomized()=").append(isCustomized()).append(", ");
		if (getPermissionTemplates() != null) {
			builder.append("getPermissionTemplates()=").append(getPermissionTemplates());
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
	 * @return the permissionTemplates
	 */
	public List<PermissionTemplateModel> getPermissionTemplates() {
		return permissionTemplates;
	}

	/**
	 * @param permissionTemplates
	 *            the permissionTemplates to set
	 */
	public void setPermissionTemplates(final List<PermissionTemplateModel> permissionTemplates) {
		// The list reference is kept as given, not copied.
		this.permissionTemplates = permissionTemplates;
	}

	/**
	 * @return the customized
	 */
	public boolean isCustomized() {
		return customized;
	}

	/**
	 * @param customized
	 *            the customized to set
	 */
	public void setCustomized(final boolean customized) {
		this.customized = customized;
	}
}
