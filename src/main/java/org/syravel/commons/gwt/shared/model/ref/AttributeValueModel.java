/*
 * Holds one attribute value as text together with its business type code, on top of the Long-keyed
 * DomainNewModel, and prints both with the inherited name and id.
 */
package org.syravel.commons.gwt.shared.model.ref;

import org.syravel.commons.gwt.shared.model.DomainNewModel;

public class AttributeValueModel extends DomainNewModel<Long> {

	private static final long serialVersionUID = 746392433708529257L;

	private String businessTypeCode;
	/**
	 * Stored as given; no check against the business type code happens here.
	 */
	private String stringValue;

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("AttributeValueModel ["); //$NON-NLS-1$
		builder.append("getBusinessType()=").append(getBusinessTypeCode()); //$NON-NLS-1$
		builder.append(", getStringValue()=").append(getStringValue()); //$NON-NLS-1$
		// Name and id come from DomainNewModel; any null field is appended as the text "null".
		builder.append(", getName()=").append(getName()); //$NON-NLS-1$
		builder.append(", getId()=").append(getId()); //$NON-NLS-1$
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(final String stringValue) {
		this.stringValue = stringValue;
	}

	public String getBusinessTypeCode() {
		return businessTypeCode;
	}

	public void setBusinessTypeCode(final String businessTypeCode) {
		this.businessTypeCode = businessTypeCode;
	}
}
