package org.syravel.commons.gwt.shared.model.ref;

/**
 * Attribute value chosen from the valid values of its business type.
 */
public class RefAttributeValueModel extends AttributeValueModel {

	private static final long serialVersionUID = 8862410383215537960L;

	/**
	 * Holds the whole valid value model, not only its id; it is null until set.
	 */
	private ValidValueModel value;

	public ValidValueModel getValue() {
		return value;
	}

	public void setValue(final ValidValueModel value) {
		this.value = value;
	}

}
