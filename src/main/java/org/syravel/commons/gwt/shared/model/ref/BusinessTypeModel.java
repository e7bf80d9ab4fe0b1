package org.syravel.commons.gwt.shared.model.ref;

/**
 * A business type (attribute kind), known by its code.
 */
public class BusinessTypeModel extends BaseReferenceModel {

	private static final long serialVersionUID = 5130873469322584926L;

	/**
	 * The code is kept apart from the inherited Long id.
	 */
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

}
