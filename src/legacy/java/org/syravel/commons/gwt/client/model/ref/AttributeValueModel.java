package org.syravel.commons.gwt.client.model.ref;

import org.syravel.commons.gwt.client.model.DomainNewModel;

/**
 * The Class AttributeValueModel.
 */
public class AttributeValueModel extends DomainNewModel<Long> {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 746392433708529257L;

	/** The business type code. */
	private String businessTypeCode;

	/** null or temp value to store string value of parameter. */
	private String stringValue;

	/**
	 * The value is kept as text whatever the business type; this class never converts it.
	 */
	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(final String stringValue) {
		this.stringValue = stringValue;
	}

	/* (non-Javadoc)
	 *
	 * @see java.lang.Object#toString() */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Name and id come from DomainNewModel; the business type is printed as its raw code.
		builder.append("AttributeValueModel [getBusinessType()=").append(getBusinessTypeCode()).append(", getStringValue()=").append(getStringValue()).append(", getName()=")
		.append(getName()).append(", getId()=").append(getId()).append("]");
		return builder.toString();
	}

	/**
	 * A plain string; BusinessTypeCodeModel.get maps it to a constant, or null if unknown.
	 */
	public String getBusinessTypeCode() {
		return businessTypeCode;
	}

	public void setBusinessTypeCode(final String businessTypeCode) {
		this.businessTypeCode = businessTypeCode;
	}
}
