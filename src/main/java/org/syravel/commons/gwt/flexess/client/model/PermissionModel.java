/*
 * Model of a permission that refers to a permission template id and a role id and carries a list
 * of ParameterModel entries, keyed by String through DomainNewModel.
 */
package org.syravel.commons.gwt.flexess.client.model;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Permission model
 */
public class PermissionModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String permissionTemplateId;
	private List<ParameterModel> parameters;
	private String roleId;

	@Override
	public String toString() {
		// Each null field is skipped; the parameter list comes last and is printed through the
		// list's own toString, which renders each ParameterModel with its toString.
		final StringBuilder builder = new StringBuilder();
		builder.append("PermissionModel [");
		if (getPermissionTemplateId() != null) {
			builder.append("getPermissionTemplateId()=").append(getPermissionTemplateId()).append(", ");
		}
		if (getRoleId() != null) {
			builder.append("getRoleId()=").append(getRoleId()).append(", ");
		}
		if (getParameters() != null) {
			builder.append("getParameters()=").append(getParameters());
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the permissionTemplateId
	 */
	public String getPermissionTemplateId() {
		return permissionTemplateId;
	}

	/**
	 * @param permissionTemplateId
	 *            the permissionTemplateId to set
	 */
	public void setPermissionTemplateId(final String permissionTemplateId) {
		this.permissionTemplateId = permissionTemplateId;
	}

	/**
	 * @return the parameters
	 */
	public List<ParameterModel> getParameters() {
		return parameters;
	}

	/**
	 * @param parameters
	 *            the parameters to set
	 */
	public void setParameters(final List<ParameterModel> parameters) {
		// Stores the given list reference as is, so later changes the caller makes to that list
		// show through getParameters.
		this.parameters = parameters;
	}

	/**
	 * @return the roleId
	 */
	public String getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId
	 *            the roleId to set
	 */
	public void setRoleId(final String roleId) {
		this.roleId = roleId;
	}

}
