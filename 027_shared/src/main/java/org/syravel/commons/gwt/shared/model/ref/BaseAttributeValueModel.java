package org.syravel.commons.gwt.shared.model.ref;

/**
 * Attribute value preset with a business type code.
 */
public class BaseAttributeValueModel extends AttributeValueModel {

	public BaseAttributeValueModel() {
	}

	public BaseAttributeValueModel(final String businessTypeCode) {
		setBusinessTypeCode(businessTypeCode);
	}

}
