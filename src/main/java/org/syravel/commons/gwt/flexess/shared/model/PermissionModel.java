/*
 * Data model for a permission that refers to its template and its role by id and carries a list of
 * ParameterModel values. All fields are reachable through getters and setters.
 */
package org.syravel.commons.gwt.flexess.shared.model;

import java.util.List;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class PermissionModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String permissionTemplateId;
	/**
	 * Held by reference: setParameters stores the caller's list and getParameters returns that
	 * same list, so a change through either side shows in both; the field is null until set.
	 */
	private List<ParameterModel> parameters;
	private String roleId;

	@Override
	public String toString() {
		// Null fields are left out, and the list prints through each ParameterModel.toString. For
		// example, roleId "r1" with one parameter of value "5" gives PermissionModel
		// [getRoleId()=r1, getParameters()=[ParameterModel [getValue()=5, ]]].
		final StringBuilder builder = new StringBuilder();
		builder.append("PermissionModel ["); //$NON-NLS-1$
		if (getPermissionTemplateId() != null) {
			builder.append("getPermissionTemplateId()="); //$NON-NLS-1$
			builder.append(getPermissionTemplateId());
			builder.append(", "); //$NON-NLS-1$
		}
		if (getRoleId() != null) {
			builder.append("getRoleId()="); //$NON-NLS-1$
			builder.append(getRoleId());
			builder.append(", "); //$NON-NLS-1$
		}
		if (getParameters() != null) {
			builder.append("getParameters()="); //$NON-NLS-1$
			builder.append(getParameters());
		}
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

	public String getPermissionTemplateId() {
		return permissionTemplateId;
	}

	public void setPermissionTemplateId(final String permissionTemplateId) {
		this.permissionTemplateId = permissionTemplateId;
	}

	public List<ParameterModel> getParameters() {
		return parameters;
	}

	public void setParameters(final List<ParameterModel> parameters) {
		this.parameters = parameters;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(final String roleId) {
		this.roleId = roleId;
	}

}
