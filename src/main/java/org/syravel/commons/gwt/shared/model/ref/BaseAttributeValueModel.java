/*
 * AttributeValueModel that is created either empty or with its business type code already set.
 */
package org.syravel.commons.gwt.shared.model.ref;

public class BaseAttributeValueModel extends AttributeValueModel {

	private static final long serialVersionUID = -7554858859934676168L;

	public BaseAttributeValueModel() {
	}

	public BaseAttributeValueModel(final String businessTypeCode) {
		setBusinessTypeCode(businessTypeCode);
	}

}
