package org.syravel.commons.gwt.flexess.client.model.meta;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

/**
 * Attribute template model
 */
public class AttributeTemplateModel extends DomainNewModel<String> {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = -5705542024857825838L;

	private String typeDescription;
	/**
	 * A primitive, so it defaults to 0 and is always printed in toString.
	 */
	private int type;
	/**
	 * Defaults to false and is always printed in toString, unlike the nullable String fields.
	 */
	private boolean userAttribute;
	private String defaultValue;

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("AttributeTemplateModel [");
		if (getTypeDescription() != null) {
			builder.append("getTypeDescription()=").append(getTypeDescription()).append(", ");
		}
		// Primitive fields have no null check, so type and userAttribute always show, for example
		// "getType()=0, isUserAttribute()=false, ".
		builder.append("getType()=").append(getType()).append(", ");
		builder.append("isUserAttribute()=").append(isUserAttribute()).append(", ");
		if (getDefaultValue() != null) {
			builder.append("getDefaultValue()=").append(getDefaultValue());
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the typeDescription
	 */
	public String getTypeDescription() {
		return typeDescription;
	}

	/**
	 * @param typeDescription
	 *            the typeDescription to set
	 */
	public void setTypeDescription(final String typeDescription) {
		this.typeDescription = typeDescription;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(final int type) {
		this.type = type;
	}

	/**
	 * @return the userAttribute
	 */
	public boolean isUserAttribute() {
		return userAttribute;
	}

	/**
	 * @param userAttribute
	 *            the userAttribute to set
	 */
	public void setUserAttribute(final boolean userAttribute) {
		this.userAttribute = userAttribute;
	}

	/**
	 * @return the defaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            the defaultValue to set
	 */
	public void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
