/*
 * Data model for one parameter: a string value and the id of the permission it belongs to, on top
 * of DomainNewModel<String>, with getters and setters only.
 */
package org.syravel.commons.gwt.flexess.shared.model;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class ParameterModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String value;
	private String permissionId;

	@Override
	public String toString() {
		// Null fields are skipped. For example, value "5" with permissionId "p1" gives
		// ParameterModel [getValue()=5, getPermissionId()=p1], and value "5" alone gives
		// ParameterModel [getValue()=5, ].
		final StringBuilder builder = new StringBuilder();
		builder.append("ParameterModel ["); //$NON-NLS-1$
		if (getValue() != null) {
			builder.append("getValue()="); //$NON-NLS-1$
			builder.append(getValue());
			builder.append(", "); //$NON-NLS-1$
		}
		if (getPermissionId() != null) {
			builder.append("getPermissionId()="); //$NON-NLS-1$
			builder.append(getPermissionId());
		}
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public String getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(final String permissionId) {
		this.permissionId = permissionId;
	}

}
