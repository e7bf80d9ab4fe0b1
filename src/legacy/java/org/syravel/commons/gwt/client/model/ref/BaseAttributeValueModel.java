package org.syravel.commons.gwt.client.model.ref;

/**
 * The Class BaseAttributeValueModel.
 */
public class BaseAttributeValueModel extends AttributeValueModel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -7554858859934676168L;

	/**
         * Instantiates a new base attribute value model.
         */
	public BaseAttributeValueModel() {
		// Leaves the business type code null.
		super();
	}

	/**
         * Instantiates a new base attribute value model.
         *
         * @param businessTypeCode the business type code
         */
	public BaseAttributeValueModel(final String businessTypeCode) {
		super();
		// The code is stored as is and not checked against BusinessTypeCodeModel.
		setBusinessTypeCode(businessTypeCode);
	}

}
