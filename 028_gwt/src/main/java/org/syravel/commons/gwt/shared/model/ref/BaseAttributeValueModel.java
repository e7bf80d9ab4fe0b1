package org.syravel.commons.gwt.shared.model.ref;

public class BaseAttributeValueModel extends AttributeValueModel {

	private static final long serialVersionUID = -7554858859934676168L;

	public BaseAttributeValueModel() {
	}

	/**
	 * Only the business type code is set here; the value and the id stay null until set.
	 */
	public BaseAttributeValueModel(final String businessTypeCode) {
		setBusinessTypeCode(businessTypeCode);
	}

}
