/*
 * Model of a parameter holding a value and a permission id, keyed by String through
 * DomainNewModel.
 */
package org.syravel.commons.gwt.flexess.client.model;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Parameter model
 */
public class ParameterModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String value;
	private String permissionId;

	@Override
	public String toString() {
		// Null fields are left out, but the comma after the value is written even when no
		// permission id follows, e.g. value x alone gives "ParameterModel [getValue()=x, ]".
		final StringBuilder builder = new StringBuilder();
		builder.append("ParameterModel [");
		if (getValue() != null) {
			builder.append("getValue()=").append(getValue()).append(", ");
		}
		if (getPermissionId() != null) {
			builder.append("getPermissionId()=").append(getPermissionId());
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * @return the permissionId
	 */
	public String getPermissionId() {
		return permissionId;
	}

	/**
	 * @param permissionId
	 *            the permissionId to set
	 */
	public void setPermissionId(final String permissionId) {
		this.permissionId = permissionId;
	}

}
