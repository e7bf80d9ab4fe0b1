/*
 * Data model for one attribute of a permission template: a numeric type with a text description, a
 * flag marking user attributes, and a default value held as a string. toString always prints the
 * two primitive fields and skips null strings.
 */
package org.syravel.commons.gwt.flexess.shared.model.meta;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class AttributeTemplateModel extends DomainNewModel<String> {

	private static final long serialVersionUID = -5705542024857825838L;

	private String typeDescription;
	/**
	 * Primitive field, so it defaults to 0 and is never absent; the meaning of its values is not
	 * defined in this class.
	 */
	private int type;
	/**
	 * Defaults to false when never set.
	 */
	private boolean userAttribute;
	/**
	 * Stored as a String whatever the numeric type is.
	 */
	private String defaultValue;

	@Override
	public String toString() {
		// For example, type 2 and userAttribute true with both strings null gives
		// AttributeTemplateModel [getType()=2, isUserAttribute()=true, ].
		final StringBuilder builder = new StringBuilder();
		builder.append("AttributeTemplateModel ["); //$NON-NLS-1$
		if (getTypeDescription() != null) {
			builder.append("getTypeDescription()="); //$NON-NLS-1$
			builder.append(getTypeDescription());
			builder.append(", "); //$NON-NLS-1$
		}
		builder.append("getType()="); //$NON-NLS-1$
		builder.append(getType());
		builder.append(", "); //$NON-NLS-1$
		builder.append("isUserAttribute()="); //$NON-NLS-1$
		builder.append(isUserAttribute());
		builder.append(", "); //$NON-NLS-1$
		if (getDefaultValue() != null) {
			builder.append("getDefaultValue()="); //$NON-NLS-1$
			builder.append(getDefaultValue());
		}
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public void setTypeDescription(final String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public int getType() {
		return type;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public boolean isUserAttribute() {
		return userAttribute;
	}

	public void setUserAttribute(final boolean userAttribute) {
		this.userAttribute = userAttribute;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
